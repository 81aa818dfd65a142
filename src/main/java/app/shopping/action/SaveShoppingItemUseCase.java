package app.shopping.action;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.data.shopping.objects.ShoppingItem;
import com.fennelia.pam.data.shopping.objects.ShoppingItem_;

import utils.http.safecall.Result;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import kotlin.Unit;

/**
 * Saves a shopping item to the local database (add or update).
 * An item with the same name is overwritten; a new item gets an order one below the lowest stored order.
 */
public final class SaveShoppingItemUseCase {

    /**
     * Always returns Success; the continuation is never used. The item passed in is changed by
     * setting its id or order.
     */
    public final Result<Unit> saveItem(
            final ShoppingItem item
    ) {
        ShoppingItem existing = null;
        if (PamApplication.startupHelper != null && PamApplication.startupHelper.shoppingItemBox != null) {
            QueryBuilder<ShoppingItem> builder = PamApplication.startupHelper.shoppingItemBox.query();
            Property<ShoppingItem> p = ShoppingItem_.name;
            String itemName = item.getName();
            // A null name is queried as an empty string, so items without a name match a stored
            // item whose name is empty.
            builder.equal(p, itemName != null ? itemName : "");
            existing = builder.build().findFirst();
        }
        if (existing != null) {
            // Reusing the stored id makes put overwrite that row; the stored order is not copied
            // onto the item.
            item.setId(existing.getId());
        } else {
            ShoppingItem last = null;
            if (PamApplication.startupHelper != null && PamApplication.startupHelper.shoppingItemBox != null) {
                QueryBuilder<ShoppingItem> builder = PamApplication.startupHelper.shoppingItemBox.query();
                Property<ShoppingItem> orderProp = ShoppingItem_.order;
                // Rows with a null order are excluded, so they never decide the new order.
                builder.notNull(orderProp);
                // Ascending by order, so the first result has the lowest order.
                builder.order(orderProp);
                last = builder.build().findFirst();
            }
            // The first item gets 0. Example: lowest order -3 gives -4, so new items sort ahead of
            // older ones.
            Integer newOrder = 0;
            if (last != null) {
                Integer o = last.getOrder() != null ? last.getOrder() : 0;
                newOrder = o - 1;
            }
            item.setOrder(newOrder);
        }
        if (PamApplication.startupHelper != null && PamApplication.startupHelper.shoppingItemBox != null) {
            PamApplication.startupHelper.shoppingItemBox.put(item);
        }
        return new Result.Success<>(Unit.INSTANCE);
    }
}
