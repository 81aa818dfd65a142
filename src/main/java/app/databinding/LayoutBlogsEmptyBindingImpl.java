/*
 * Binds the empty blog list to a BlogsViewModel. setViewModel, invalidateAll and changes to the
 * primaryColorRes LiveData set dirty bits and request a rebind, and executeBindings then tints the
 * image and title. A tap on the title reaches onItemClick through a PositionClickListener, and
 * onItemClick resets the view model's filters.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.blogs.BlogsViewModel;

/**
 * Empty blog list: image and title take the view model's primary colour, a title tap resets the
 * filters. Bits: 0x1 primaryColorRes, 0x2 viewModel, 0x4 full rebind.
 */
public class LayoutBlogsEmptyBindingImpl extends LayoutBlogsEmptyBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_empty_title, 3);
        sViewsWithIds.put(R.id.layout_empty_body, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public LayoutBlogsEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutBlogsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, and id 0 holds the primaryColorRes registration checked in
        // onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.image.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in onItemClick, which has only this one callback
        // and does not check the id.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x7 mask covers, so the colour is
            // re-read and the click listener reinstalled.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(BlogsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogsViewModel viewModel = mViewModel;
        int primaryColor = 0;
        // Any of the three bits re-reads the colour. The LiveData is registered again on each
        // pass, so a new view model's LiveData replaces the old one.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> primaryColorRes = viewModel != null ? viewModel.primaryColorRes : null;
            updateLiveDataRegistration(0, primaryColorRes);
            int colorRes = safeUnbox(primaryColorRes != null ? primaryColorRes.getValue() : null);
            // Resource 0, which comes from a missing view model, a null LiveData or a null value
            // unboxed by safeUnbox, leaves the current tint and text colour untouched. Once a
            // resource id is posted, 0x1 is set and both views take the resolved colour.
            if (colorRes != 0) {
                primaryColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
                this.image.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.title.setTextColor(primaryColor);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full rebind; the handler reads mViewModel when the click
            // happens, so a later setViewModel needs no new listener.
            this.title.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Read once, so the null check and the call see the same model.
        BlogsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.resetFilters();
        }
    }
}
