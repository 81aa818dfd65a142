/*
 * Holds the account screen's bound views and its AccountViewModel variable.
 * FragmentAccountBindingImpl passes the views up from its mapped bindings array and supplies
 * setViewModel, which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.myplan.account.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
    public final android.widget.TextView measurementLabel;
    public final android.widget.TextView notificationsLabel;
    public final android.widget.TextView newsletterLabel;
    public final android.widget.TextView subscriptionLabel;
    public final android.widget.TextView termsLabel;
    public final android.view.View divider;
    public final android.widget.TextView versionLabel;
    public final android.widget.TextView rateLabel;
    public final android.widget.TextView logoutLabel;
    public final android.widget.TextView debugLabel;
    public final android.widget.TextView privacyLabel;
    public final android.widget.TextView emailLabel;
    /**
     * Last model passed to setViewModel, possibly null; the implementation reads it on each
     * binding pass and on each click.
     */
    public AccountViewModel mViewModel;

    /**
     * Hands the component, root and number of observed fields to ViewDataBinding, then keeps each
     * view in its field; the argument order must match the positional casts in
     * FragmentAccountBindingImpl.
     */
    public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView measurementLabel
        , TextView notificationsLabel
        , TextView ratePlayStore
        , TextView newsletterLabel
        , TextView subscriptionLabel
        , TextView termsLabel
        , View divider
        , TextView versionLabel
        , TextView rateLabel
        , TextView logoutLabel
        , TextView debugLabel
        , TextView privacyLabel
        , TextView tester
        , TextView emailLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.measurementLabel = measurementLabel;
        this.notificationsLabel = notificationsLabel;
        this.newsletterLabel = newsletterLabel;
        this.subscriptionLabel = subscriptionLabel;
        this.termsLabel = termsLabel;
        this.divider = divider;
        this.versionLabel = versionLabel;
        this.rateLabel = rateLabel;
        this.logoutLabel = logoutLabel;
        this.debugLabel = debugLabel;
        this.privacyLabel = privacyLabel;
        this.emailLabel = emailLabel;
    }

    public AccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and mark the bindings dirty.
     */
    public abstract void setViewModel(AccountViewModel viewModel);
}
