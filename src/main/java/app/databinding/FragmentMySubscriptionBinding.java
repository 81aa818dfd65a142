/*
 * Declares the subscription screen's binding base. Its constructor receives thirteen views from
 * the layout but keeps only the manage-subscription button and the contact text, the two views the
 * subclass attaches click listeners to. It also holds the current view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionViewModel;
import com.dalnenex.dahdit.DottedLine;

public abstract class FragmentMySubscriptionBinding extends ViewDataBinding {

    public final Button manageSubscriptionButton;
    public final TextView contactText;
    /**
     * Written through setViewModel, which the subclass implements; getViewModel returns it as is,
     * which is null before any model is set.
     */
    public MySubscriptionViewModel mViewModel;
    /**
     * Parameters arrive in the order the subclass casts its bindings array; the other eleven views
     * are not kept in any field here.
     */
    public FragmentMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , Button manageSubscriptionButton
        , TextView cancelSubscriptionExplanation
        , TextView cancelSubscriptionTitle
        , View headerBackground
        , TextView contactText
        , TextView premiumBenefitsExplanation
        , TextView premiumBenefitsTitle
        , DottedLine separator1
        , DottedLine separator2
        , TextView switchDevicesExplanation
        , TextView switchDevicesTitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manageSubscriptionButton = manageSubscriptionButton;
        this.contactText = contactText;
    }
    public MySubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MySubscriptionViewModel viewModel);
}
