/*
 * Describes the ContentLike entity to ObjectBox: its table and entity names, its class, its
 * numeric entity id, its two properties and which one is the id, plus the cursor factory and the
 * id getter. The getters hand back these static fields. The properties are built from __INSTANCE,
 * and ContentLikeCursor copies __ID_GETTER and contentId.id into its own static fields, so that
 * cursor depends on these fields.
 */
package com.fennelia.pam.data.likes.objects;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ContentLike".
 */
public final class ContentLike_ implements EntityInfo<ContentLike> {

    /**
     * The raw table name.
     */
    public static final String __DB_NAME = "ContentLike";

    public final static int __ENTITY_ID = 15;

    /**
     * The raw name.
     */
    public final static String __ENTITY_NAME = "ContentLike";

    /**
     * Main entity class.
     */
    public final static Class<ContentLike> __ENTITY_CLASS = ContentLike.class;

    /**
     * The {@link CursorFactory} for this entity.
     */
    public static final CursorFactory<ContentLike> __CURSOR_FACTORY = new ContentLikeCursor.Factory();

    /**
     * The {@link ContentLikeIdGetter} for this entity.
     */
    public final static ContentLikeIdGetter __ID_GETTER = new ContentLikeIdGetter();

    /**
     * Shared instance the properties refer to; it is created before them.
     */
    public final static ContentLike_ __INSTANCE = new ContentLike_();

    /**
     * The trailing true marks this as the id property. The second and third arguments are its
     * position in __ALL_PROPERTIES and its property id.
     */
    public final static Property<ContentLike> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * ContentLikeCursor reads this property id, 3, through contentId.id and passes it to
     * collect313311, so changing it moves the slot the cursor writes.
     */
    public final static Property<ContentLike> contentId = new Property<>(__INSTANCE, 1, 3, String.class, "contentId");

    /**
     * All properties of the entity.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ContentLike>[] __ALL_PROPERTIES = new Property[]{id, contentId};

    /**
     * The {@link ContentLike} "id" property.
     */
    public final static Property<ContentLike> __ID_PROPERTY = id;

    /**
     * Reads the id straight from the entity's getId, and ContentLikeCursor.getId goes through this
     * getter.
     */
    public static final class ContentLikeIdGetter implements IdGetter<ContentLike> {
        @Override
        public long getId(ContentLike object) {
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ContentLike> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Property<ContentLike> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ContentLike>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<ContentLike> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ContentLike> getIdGetter() {
        return __ID_GETTER;
    }
}
