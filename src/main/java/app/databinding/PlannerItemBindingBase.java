/*
 * Base for a planner list item with a single label text view and a BaseViewModel held in
 * dataModel. Subclasses implement setViewModel, and the constructor only forwards the component,
 * root and observable-field count before storing the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.BaseViewModel;

public abstract class PlannerItemBindingBase extends ViewDataBinding {

    public final TextView labelText;

    public BaseViewModel dataModel;

    public PlannerItemBindingBase(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setViewModel(BaseViewModel viewModel);
}
