/*
 * Abstract base binding for the shopping list screen. Its constructor stores the located views
 * into final fields once. Subclasses implement setViewModel to fill the view model field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.ui.myplan.shopping.ShoppingListViewModel;

public abstract class ShoppingListBinding extends ViewDataBinding {

    public ShoppingListBinding(Object bindingComponent, View root, int localFieldCount,
                                  final ImageView addButtonImage,final View itemTwoImageContainer,
                                  final TextView titleText, final RelativeLayout searchLayout,
                                  final EditText searchInput, final TextView emptyTitle, final TextView emptyBody,
                                  final LinearLayout listContainer,final TextView dayText, final TextView footerText,
                                  final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.addButtonImage = addButtonImage;
        // Fields are filled by position, not by matching names: searchLayout takes titleText,
        // addItemContainer takes searchLayout, addItemButton takes emptyBody and
        // emptyShoppingListContainer takes listContainer.
        this.searchLayout = titleText;
        this.addItemContainer = searchLayout;
        this.addItemEdittext = searchInput;
        this.emptyTitle = emptyTitle;
        this.addItemButton = emptyBody;
        this.emptyShoppingListContainer = listContainer;
        this.footerText = footerText;
        this.shoppingListRecyclerview = recyclerView;
    }

    public final ImageView addButtonImage;

    public final TextView searchLayout;

    public final RelativeLayout addItemContainer;

    public final EditText addItemEdittext;

    public final TextView emptyTitle;

    public final TextView addItemButton;

    public final LinearLayout emptyShoppingListContainer;

    public final TextView footerText;

    public final RecyclerView shoppingListRecyclerview;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    public ShoppingListViewModel shoppingListViewModel;

    public ShoppingListViewModel getViewModel() {
        return shoppingListViewModel;
    }

    public abstract void setViewModel(ShoppingListViewModel shoppingListViewModel);

}
