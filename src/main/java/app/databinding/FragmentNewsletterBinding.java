/*
 * Declares the newsletter screen's binding base. It receives eight views from the layout but keeps
 * only the action button, and it holds the view model in a public field that subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterViewModel;
import com.dalnenex.dahdit.DottedLine;

public abstract class FragmentNewsletterBinding extends ViewDataBinding {

    public final Button actionButton;
    /**
     * Unlike the other bindings in this package, this field has no m prefix, so code reading the
     * model must use viewModel.
     */
    public NewsletterViewModel viewModel;
    public FragmentNewsletterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView title
        , TextView subtitle
        , View topBar
        , TextView contentsTitle
        , DottedLine divider
        , Button actionButton
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(NewsletterViewModel viewModel);
}
