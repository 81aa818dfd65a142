/*
 * Binds a newsletter screen with a header, a description, a dotted-line separator,
 * cancel-subscription texts and one action button. It maps the views into a nine-slot array and
 * hands them to FragmentNewsletterBinding. It also wires the button through a
 * PositionClickListener that has this class as its handler. setViewModel and invalidateAll set
 * bits in dirtyFlags and request a rebind, and executeBindings attaches the listener only when the
 * full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.myplan.account.newsletter.NewsletterSubscribeActionKt;
import app.ui.click.PositionClickListener;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterViewModel;
import com.dalnenex.dahdit.DottedLine;
import androidx.databinding.DataBindingComponent;

public class NewsletterBinding extends FragmentNewsletterBinding implements PositionClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Numbering starts at 2 because slot 0 is the root layout and slot 1 is the action button,
        // and neither has an entry in this table.
        VIEW_IDS.put(R.id.header_background, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.back_button, 4);
        VIEW_IDS.put(R.id.newsletter_desc, 5);
        VIEW_IDS.put(R.id.separator1, 6);
        VIEW_IDS.put(R.id.cancel_subscription_title, 7);
        VIEW_IDS.put(R.id.cancel_subscription_explanation, 8);
    }

    // Bit 1 marks a new view model, bit 2 a full rebind.
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener mCallback1;

    //noinspection WeakerAccess
    public NewsletterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private NewsletterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (View) bindings[2],
                (TextView) bindings[5],
                (DottedLine) bindings[6],
                (Button) bindings[1],
                (TextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Built with this as the handler and 1 as its position. It is created before invalidateAll
        // so that the listener exists when the first rebind attaches it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the view model once so that the null check and the call use the same reference.
        // The flag is true when a model is present, and with no model a click does nothing;
        // position and view are ignored.
        NewsletterViewModel viewModel = this.viewModel;
        final boolean javaLangObjectViewModelNull = viewModel != null;
        if (javaLangObjectViewModelNull) {
            NewsletterSubscribeActionKt.subscribeToNewsletterAction(viewModel);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener. After construction the flags are 2, so
        // the first pass attaches it. A later setViewModel leaves the flags at 1 and nothing is
        // reattached, since a click reads the current model anyway.
        if ((dirtyFlags & 2L) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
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
            dirtyFlags = 2L;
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

    @Override
    public void setViewModel(NewsletterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
