/*
 * Describes the PlanTeaserTracker entity to ObjectBox and exposes it all through the EntityInfo
 * getters: its names, class and entity id, four properties with dbId as the id, the cursor factory
 * and the id getter. The properties are built from __INSTANCE, and PlanTeaserTrackerCursor copies
 * their ids and __ID_GETTER into its static fields, so that cursor depends on these fields. Two
 * properties are stored as strings but declare a converter and a separate Java type.
 */
package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.PlanTeaserEntryConverter;
import com.fennelia.pam.utils.db.converters.PlanTeaserEntryListConverter;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlanTeaserTracker". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlanTeaserTracker_ implements EntityInfo<PlanTeaserTracker> {

    /**
     * The raw table name.
     */
    public static final String __DB_NAME = "PlanTeaserTracker";

    public static final int __ENTITY_ID = 11;

    /**
     * The raw name.
     */
    public static final String __ENTITY_NAME = "PlanTeaserTracker";

    /**
     * The main entity class.
     */
    public static final Class<PlanTeaserTracker> __ENTITY_CLASS = PlanTeaserTracker.class;

    /**
     * The {@link CursorFactory} for this entity.
     */
    public static final CursorFactory<PlanTeaserTracker> __CURSOR_FACTORY = new PlanTeaserTrackerCursor.Factory();

    /**
     * The {@link IdGetter} for this entity.
     */
    public static final PlanTeaserTrackerIdGetter __ID_GETTER = new PlanTeaserTrackerIdGetter();

    /**
     * Shared instance the properties refer to; it is created before them.
     */
    public static final PlanTeaserTracker_ __INSTANCE = new PlanTeaserTracker_();

    public static final Property<PlanTeaserTracker> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public static final Property<PlanTeaserTracker> contentType = new Property<>(__INSTANCE, 1, 2, String.class, "contentType");

    /**
     * Stored as a String column but typed PlanTeaserEntry in Java. PlanTeaserEntryConverter does
     * the mapping, and PlanTeaserTrackerCursor applies it itself on put.
     */
    public static final Property<PlanTeaserTracker> currentPlan = new Property<>(__INSTANCE, 2, 6, String.class, "currentPlan", false, "currentPlan", PlanTeaserEntryConverter.class, PlanTeaserEntry.class);

    /**
     * Follows the same pattern for the list: List.class is the Java type, and
     * PlanTeaserEntryListConverter produces the stored string.
     */
    public static final Property<PlanTeaserTracker> completedPlans = new Property<>(__INSTANCE, 3, 7, String.class, "completedPlans", false, "completedPlans", PlanTeaserEntryListConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public static final Property<PlanTeaserTracker>[] __ALL_PROPERTIES = new Property[]{dbId, contentType, currentPlan, completedPlans};

    /**
     * The {@link Property} of this entity's id.
     */
    public static final Property<PlanTeaserTracker> __ID_PROPERTY = dbId;

    @Override
    public Property<PlanTeaserTracker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<PlanTeaserTracker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlanTeaserTracker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlanTeaserTracker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PlanTeaserTracker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 11 instead of __ENTITY_ID. The two values match but are not linked,
        // so a change to one needs the same change to the other.
        return 11;
    }

    /**
     * Reads the id from getDbId rather than a getId method, matching the dbId property marked as
     * the id.
     */
    public static final class PlanTeaserTrackerIdGetter implements IdGetter<PlanTeaserTracker> {
        public long getId(PlanTeaserTracker object) {
            return object.getDbId();
        }
    }

}
