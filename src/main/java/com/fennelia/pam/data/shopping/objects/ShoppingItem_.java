/*
 * Describes the ShoppingItem entity to ObjectBox: its name, entity id 4, class, four properties,
 * the id getter, and the factory for ShoppingItemCursor. __ALL_PROPERTIES lists the properties in
 * ordinal order 0 to 3. The getters return either these static fields or literals equal to them,
 * so an edit must keep both in step.
 */
package com.fennelia.pam.data.shopping.objects;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta information for the "ShoppingItem" entity class.
 */
public final class ShoppingItem_ implements EntityInfo<ShoppingItem> {

    public static final String __DB_NAME = "ShoppingItem";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ShoppingItem";

    public final static Class<ShoppingItem> __ENTITY_CLASS = ShoppingItem.class;

    public final static CursorFactory<ShoppingItem> __CURSOR_FACTORY = new ShoppingItemCursor.Factory();

    public static final ShoppingItemIdGetter __ID_GETTER = new ShoppingItemIdGetter();

    /**
     * Has to come before the Property fields, which take it as their owner, because static
     * initialization runs top to bottom.
     */
    public final static ShoppingItem_ __INSTANCE = new ShoppingItem_();

    public final static Property<ShoppingItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ShoppingItem> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Property ids skip 3: isDone is 4 and order is 5, the ids ShoppingItemCursor sends on each
     * put, while their ordinals are 2 and 3. Both types are boxed, so either value may be null,
     * and the cursor then leaves it out.
     */
    public final static Property<ShoppingItem> isDone = new Property<>(__INSTANCE, 2, 4, Boolean.class, "isDone");

    public final static Property<ShoppingItem> order = new Property<>(__INSTANCE, 3, 5, Integer.class, "order");

    @SuppressWarnings("unchecked")
    public final static Property<ShoppingItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            isDone,
            order
    };

    public final static Property<ShoppingItem> __ID_PROPERTY = id;

    @Override
    public Property<ShoppingItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ShoppingItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ShoppingItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ShoppingItem> getIdGetter() {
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
        return 4;
    }

    public String getEntityName() {
        return "ShoppingItem";
    }

    /**
     * Reads getId, which put fills with the id the store assigns.
     */
    public static final class ShoppingItemIdGetter implements IdGetter<ShoppingItem> {
        @Override
        public long getId(ShoppingItem object) {
            return object.getId();
        }
    }

}
