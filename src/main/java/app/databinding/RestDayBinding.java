/*
 * Binds a planner rest-day item: a root ConstraintLayout holding an image, a delete image and a
 * title. The constructor maps the four views, hands them to RestDayBindingBase, tags the root with
 * this binding and marks everything dirty. No data is bound, so executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.R;
import androidx.databinding.DataBindingComponent;

public class RestDayBinding extends RestDayBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_planner_rest_day_image, 1);
        VIEW_IDS.put(R.id.item_planner_rest_day_delete, 2);
        VIEW_IDS.put(R.id.item_planner_rest_day_title, 3);
    }

    public long dirtyFlags = -1L;

    //noinspection WeakerAccess
    public RestDayBinding(DataBindingComponent bindingComponent, View root) {
        // Fills four slots from the ID table: 0 is the root layout, 1 the rest-day image, 2 the
        // delete image and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private RestDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The first ImageView argument is slot 2, the view with the delete ID, so the base's
        // imageView field holds the delete image; slot 1 is passed second.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3]);

        this.constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
