/*
 * Describes the CurrentPlanTracker entity to ObjectBox. A singleton exposes the entity class, name
 * and id, the four properties with dbId as the id property, the cursor factory and the id getter.
 * The static block builds the properties, and CurrentPlanTrackerCursor reads their ids when it
 * writes.
 */
package com.fennelia.pam.data.planner.objects;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CurrentPlanTracker_ implements EntityInfo<CurrentPlanTracker> {
    public static final Class<CurrentPlanTracker> __ENTITY_CLASS = CurrentPlanTracker.class;
    public static final String __DB_NAME = "CurrentPlanTracker";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "CurrentPlanTracker";
    public static final CursorFactory<CurrentPlanTracker> __CURSOR_FACTORY = new CurrentPlanTrackerCursor.Factory();
    public static final CurrentPlanTrackerIdGetter __ID_GETTER = new CurrentPlanTrackerIdGetter();
    public static final Property<CurrentPlanTracker> contentType;
    /**
     * Declared before the static block, so its initializer has already run when the Property
     * constructors receive it. Moving this declaration below the block would break that order.
     */
    public static final CurrentPlanTracker_ __INSTANCE = new CurrentPlanTracker_();
    public static final Property<CurrentPlanTracker>[] __ALL_PROPERTIES;
    public static final Property<CurrentPlanTracker> __ID_PROPERTY;
    public static final Property<CurrentPlanTracker> dbId;
    public static final Property<CurrentPlanTracker> identifier;
    public static final Property<CurrentPlanTracker> timestamp;

    public static final class CurrentPlanTrackerIdGetter implements IdGetter<CurrentPlanTracker> {
        public long getId(CurrentPlanTracker currentPlanTracker) {
            return currentPlanTracker.getDbId();
        }
    }

    static {
        // The arguments are ordinal, property id, Java type and name. Here the id is the ordinal
        // plus one; for example, timestamp is ordinal 3 and id 4, and the cursor uses the id.
        Property dbIdProperty = new Property(__INSTANCE, 0, 1, Long.TYPE, "dbId", true, "dbId");
        dbId = dbIdProperty;
        Property identifierProperty = new Property(__INSTANCE, 1, 2, String.class, "identifier");
        identifier = identifierProperty;
        Property contentTypeProperty = new Property(__INSTANCE, 2, 3, String.class, "contentType");
        contentType = contentTypeProperty;
        // Typed as boxed Long, so timestamp may be null, which CurrentPlanTrackerCursor.put
        // handles by skipping the field.
        Property timestampProperty = new Property(__INSTANCE, 3, 4, Long.class, "timestamp");
        timestamp = timestampProperty;
        Property<CurrentPlanTracker>[] allProperties = new Property[]{dbIdProperty, identifierProperty, contentTypeProperty, timestampProperty};
        __ALL_PROPERTIES = allProperties;
        __ID_PROPERTY = dbIdProperty;
    }

    @Override
    public Class<CurrentPlanTracker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the literal rather than __ENTITY_ID, so both need changing together.
        return 10;
    }

    @Override
    public Property<CurrentPlanTracker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<CurrentPlanTracker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CurrentPlanTracker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CurrentPlanTracker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "CurrentPlanTracker";
    }
}
