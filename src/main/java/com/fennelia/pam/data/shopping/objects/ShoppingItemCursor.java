/*
 * Writes ShoppingItem objects to the ObjectBox store. put reads the name, order and done flag, and
 * passes property id 0 for each one that is null. It sends them in one native collect call and
 * copies the returned id onto the entity.
 */
package com.fennelia.pam.data.shopping.objects;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ShoppingItem".
 */
public final class ShoppingItemCursor extends Cursor<ShoppingItem> {
    private static final ShoppingItem_.ShoppingItemIdGetter ID_GETTER = ShoppingItem_.__ID_GETTER;

    private final static int __ID_name = ShoppingItem_.name.id;
    private final static int __ID_isDone = ShoppingItem_.isDone.id;
    private final static int __ID_order = ShoppingItem_.order.id;

    @Override
    public long getId(ShoppingItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ShoppingItem entity) {
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        Integer order = entity.getOrder();
        // __id4 carries order, property id 5, and __id5 carries isDone, property id 4.
        int __id4 = order != null ? __ID_order : 0;
        Boolean isDone = entity.isDone();
        // Boxed values go into long slots: order as its int value, done as 1 or 0. For example,
        // isDone false sends the isDone property id with 0L, while isDone null sends id 0, so no
        // done value is written.
        int __id5 = isDone != null ? __ID_isDone : 0;

        // put flags 3 = first and complete put in a single call
        long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id1, name,
        0, null, 0, null, 0, null,
        __id4, __id4 != 0 ? order.intValue() : 0L, __id5, __id5 != 0 && isDone.booleanValue() ? 1L : 0L, 0, 0L,
        0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public ShoppingItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShoppingItem_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<ShoppingItem> {
        @Override
        public Cursor<ShoppingItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShoppingItemCursor(tx, cursor, boxStore);
        }
    }
}
