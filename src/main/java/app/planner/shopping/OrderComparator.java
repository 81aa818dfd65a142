/*
 * Orders shopping items by ascending order value, treating a missing order as 99999.
 */
package app.planner.shopping;

import com.fennelia.pam.data.shopping.objects.ShoppingItem;

import java.util.Comparator;

public final class OrderComparator implements Comparator<ShoppingItem> {
    public static final OrderComparator instance;

    // Items without an order are sorted last
    @Override
    public final int compare(ShoppingItem item1, ShoppingItem item2) {
        int order1 = item1.getOrder() != null ? item1.getOrder() : 99999;
        Integer order2 = item2.getOrder();
        // For example, orders 3 and null compare as 3 against 99999, giving -1; an item whose real
        // order is 99999 ties with an unordered one.
        return order1 > (order2 != null ? order2 : 99999) ? 1 : (item1.getOrder() != null ? item1.getOrder() : 99999) < (item2.getOrder() != null ? item2.getOrder() : 99999) ? -1 : 0;
    }

    static {
        instance = new OrderComparator();
    }
}
