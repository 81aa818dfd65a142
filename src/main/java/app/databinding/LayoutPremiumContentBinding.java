package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.BaseViewModel;

/**
 * Base binding for the premium content layout. Only titleView is kept from the views passed in.
 */
public abstract class LayoutPremiumContentBinding extends ViewDataBinding {
    /**
     * Typed as BaseViewModel so several screens can bind their own model subclass.
     */
    public BaseViewModel mViewModel;
    public final TextView titleView;
    /**
     * The premium overlay's button (BlogDetailFragment opens the subscriptions page from it).
     */
    public final Button subscribeButton;

    /**
     * @param _bindingComponent The binding component containing synthetic bindings for included layouts.
     * @param _root             The root view of the inflated layout.
     * @param _localFieldCount  The number of fields holding observable references.
     */
    public LayoutPremiumContentBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, View action1, View action2, ImageView image, TextView titleView, Button button, TextView contentText, TextView subtitleView) {
        // Arguments are positional. Only titleView is stored, so the other views are reached
        // through the root if needed.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subscribeButton = button;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(BaseViewModel viewModel);
}
