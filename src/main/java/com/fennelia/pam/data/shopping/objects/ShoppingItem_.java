package com.fennelia.pam.data.shopping.objects;

import n.b.d_2;
import n.b.g;
import n.b.h.a;
import n.b.h.b;

/**
 * ObjectBox meta information for the "ShoppingItem" entity class.
 */
public final class ShoppingItem_ implements d_2<ShoppingItem> {

    public static final String __DB_NAME = "ShoppingItem";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ShoppingItem";

    public final static Class<ShoppingItem> __ENTITY_CLASS = ShoppingItem.class;

    public final static a<ShoppingItem> __CURSOR_FACTORY = new ShoppingItemCursor.Factory();

    public static final ShoppingItemIdGetter __ID_GETTER = new ShoppingItemIdGetter();

    public final static ShoppingItem_ __INSTANCE = new ShoppingItem_();

    public final static g<ShoppingItem> id = new g<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static g<ShoppingItem> name = new g<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Array index 2 but property id 4; the cursor reads the id through isDone.f, so it does not
     * hard-code it.
     */
    public final static g<ShoppingItem> isDone = new g<>(__INSTANCE, 2, 4, Boolean.class, "isDone");

    /**
     * Boxed Integer, so an item may have no order; property id 5.
     */
    public final static g<ShoppingItem> order = new g<>(__INSTANCE, 3, 5, Integer.class, "order");

    /**
     * Order here follows the index argument of each property, not the property ids.
     */
    @SuppressWarnings("unchecked")
    public final static g<ShoppingItem>[] __ALL_PROPERTIES = new g[]{
            id,
            name,
            isDone,
            order
    };

    public final static g<ShoppingItem> __ID_PROPERTY = id;

    @Override
    public g<ShoppingItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public g<ShoppingItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a<ShoppingItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<ShoppingItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "ShoppingItem";
    }

    @Override
    public Class<ShoppingItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Must equal __ENTITY_ID.
        return 4;
    }

    public String getEntityName() {
        return "ShoppingItem";
    }

    /**
     * Reads the entity id the cursor writes back after each put.
     */
    public static final class ShoppingItemIdGetter implements b<ShoppingItem> {
        @Override
        public long getId(ShoppingItem object) {
            return object.getId();
        }
    }

}
