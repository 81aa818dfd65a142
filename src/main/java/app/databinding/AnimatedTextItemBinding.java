/*
 * Binds a layout holding a title, a description and a Lottie animation view to the
 * LottieLayoutBinding base, with no data expressions of its own. The public constructor resolves
 * views into four slots through sViewsWithIds and hands them to the private constructor, which
 * passes them on in the superclass's argument order. invalidateAll sets a single dirty bit that
 * executeBindings only clears, so hasPendingBindings reports true just between an invalidation and
 * the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennelia.pam.R;

public class AnimatedTextItemBinding extends LottieLayoutBinding {

    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; slot 0, not listed here,
     * holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.lottie_animation, 3);
    }

    public AnimatedTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AnimatedTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[3]
                , (TextView) bindings[1]
        );
        // Starts with every bit set; invalidateAll below replaces this with the single bit 1.
        this.mDirtyFlags = -1L;

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
