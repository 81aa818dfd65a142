package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.FavoriteEntryListConverter;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FavoriteGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FavoriteGroup_ implements EntityInfo<FavoriteGroup> {

    /**
     * The raw table name.
     */
    public static final String __DB_NAME = "FavoriteGroup";

    /**
     * Entity id within the store model; changing it separates this class from its stored data.
     */
    public static final int __ENTITY_ID = 14;

    /**
     * The raw name.
     */
    public static final String __ENTITY_NAME = "FavoriteGroup";

    /**
     * The main entity class.
     */
    public static final Class<FavoriteGroup> __ENTITY_CLASS = FavoriteGroup.class;

    /**
     * The {@link CursorFactory} for this entity.
     */
    public static final CursorFactory<FavoriteGroup> __CURSOR_FACTORY = new FavoriteGroupCursor.Factory();

    /**
     * The {@link IdGetter} for this entity.
     */
    public static final FavoriteGroupIdGetter __ID_GETTER = new FavoriteGroupIdGetter();

    /**
     * Shared instance the properties refer to; it is created before them.
     */
    public static final FavoriteGroup_ __INSTANCE = new FavoriteGroup_();

    /**
     * dbId is the store id, separate from any id the entity carries for other uses.
     */
    public static final Property<FavoriteGroup> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    /**
     * Property id 2 must match the id the cursor passes when writing contentType.
     */
    public static final Property<FavoriteGroup> contentType = new Property<>(__INSTANCE, 1, 2, String.class, "contentType");

    /**
     * Stored as the converter's string form; queries compare against that form, not against the
     * list items.
     */
    public static final Property<FavoriteGroup> entries = new Property<>(__INSTANCE, 2, 3, String.class, "entries", false, "entries", FavoriteEntryListConverter.class, List.class);

    /**
     * Order follows the declared properties; the id comes first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FavoriteGroup>[] __ALL_PROPERTIES = new Property[]{dbId, contentType, entries};

    /**
     * The {@link Property} of this entity's id.
     */
    public static final Property<FavoriteGroup> __ID_PROPERTY = dbId;

    @Override
    public Property<FavoriteGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FavoriteGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FavoriteGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FavoriteGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FavoriteGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Literal must stay equal to __ENTITY_ID; the two are not linked.
        return 14;
    }

    public static final class FavoriteGroupIdGetter implements IdGetter<FavoriteGroup> {
        public long getId(FavoriteGroup object) {
            return object.getDbId();
        }
    }

}
