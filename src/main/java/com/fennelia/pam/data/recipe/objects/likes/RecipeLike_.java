/*
 * Describes the RecipeLike entity to ObjectBox: its name, numeric entity id, class, two
 * properties, the id getter, and the cursor factory that RecipeLikeCursor supplies for writes. The
 * getters return either the static fields or literals equal to them, so changing the name or the
 * entity id means changing both places.
 */
package com.fennelia.pam.data.recipe.objects.likes;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta information for the "RecipeLike" entity class.
 */
public final class RecipeLike_ implements EntityInfo<RecipeLike> {

    public static final String __DB_NAME = "RecipeLike";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "RecipeLike";

    public final static Class<RecipeLike> __ENTITY_CLASS = RecipeLike.class;

    public final static CursorFactory<RecipeLike> __CURSOR_FACTORY = new RecipeLikeCursor.Factory();

    public static final RecipeLikeIdGetter __ID_GETTER = new RecipeLikeIdGetter();

    /**
     * Must be created before the Property fields below. Static fields initialize in textual order
     * and each Property takes this instance, so moving it after them would hand them null.
     */
    public final static RecipeLike_ __INSTANCE = new RecipeLike_();

    /**
     * Arguments are the owning entity, ordinal 0, property id 1, Java type, name, the flag marking
     * it as the object id, and its stored name.
     */
    public final static Property<RecipeLike> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RecipeLike> recipeID = new Property<>(__INSTANCE, 1, 2, String.class, "recipeID");

    @SuppressWarnings("unchecked")
    public final static Property<RecipeLike>[] __ALL_PROPERTIES = new Property[]{
            id,
            recipeID
    };

    public final static Property<RecipeLike> __ID_PROPERTY = id;

    @Override
    public Property<RecipeLike>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<RecipeLike> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RecipeLike> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RecipeLike> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "RecipeLike";
    }

    @Override
    public Class<RecipeLike> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    public String getEntityName() {
        return "RecipeLike";
    }

    public static final class RecipeLikeIdGetter implements IdGetter<RecipeLike> {
        @Override
        public long getId(RecipeLike object) {
            return object.getId();
        }
    }

}
