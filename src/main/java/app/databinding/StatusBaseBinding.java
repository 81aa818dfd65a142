/*
 * Base binding holding a layout's container view, fixed by the constructor, and a BaseViewModel
 * that subclasses assign through setViewModel before a rebind reads it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.BaseViewModel;

public abstract class StatusBaseBinding extends ViewDataBinding {

    public final View container;
    public BaseViewModel viewModel;

    public StatusBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

}
