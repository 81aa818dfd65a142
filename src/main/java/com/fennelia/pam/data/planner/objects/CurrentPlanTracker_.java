package com.fennelia.pam.data.planner.objects;

import n.b.d_2;
import n.b.g;
import n.b.h.a;
import n.b.h.b;

/**
 * ObjectBox metadata for CurrentPlanTracker: entity id 10, four properties, and the cursor factory
 * and id getter the store uses.
 */
public final class CurrentPlanTracker_ implements d_2<CurrentPlanTracker> {
    public static final Class<CurrentPlanTracker> __ENTITY_CLASS = CurrentPlanTracker.class;
    public static final String __DB_NAME = "CurrentPlanTracker";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "CurrentPlanTracker";
    public static final a<CurrentPlanTracker> __CURSOR_FACTORY = new CurrentPlanTrackerCursor.Factory();
    public static final CurrentPlanTrackerIdGetter __ID_GETTER = new CurrentPlanTrackerIdGetter();
    public static final g<CurrentPlanTracker> contentType;
    /**
     * __INSTANCE is created before the static block because every property constructor below takes
     * it as its owner.
     */
    public static final CurrentPlanTracker_ __INSTANCE = new CurrentPlanTracker_();
    public static final g<CurrentPlanTracker>[] __ALL_PROPERTIES;
    public static final g<CurrentPlanTracker> __ID_PROPERTY;
    public static final g<CurrentPlanTracker> dbId;
    public static final g<CurrentPlanTracker> identifier;
    public static final g<CurrentPlanTracker> timestamp;

    public static final class CurrentPlanTrackerIdGetter implements b<CurrentPlanTracker> {
        public long getId(CurrentPlanTracker currentPlanTracker) {
            return currentPlanTracker.getDbId();
        }
    }

    static {
        // dbId is the primitive long id property, flagged true as the id; the second number of
        // each property is its property id, which the cursor passes when writing.
        g dbIdProperty = new g(__INSTANCE, 0, 1, Long.TYPE, "dbId", true, "dbId");
        dbId = dbIdProperty;
        g identifierProperty = new g(__INSTANCE, 1, 2, String.class, "identifier");
        identifier = identifierProperty;
        g contentTypeProperty = new g(__INSTANCE, 2, 3, String.class, "contentType");
        contentType = contentTypeProperty;
        // timestamp uses boxed Long, so it may be null and the cursor then leaves it unset.
        g timestampProperty = new g(__INSTANCE, 3, 4, Long.class, "timestamp");
        timestamp = timestampProperty;
        // The array order matches the first index given to each property, zero to three.
        g<CurrentPlanTracker>[] allProperties = new g[]{dbIdProperty, identifierProperty, contentTypeProperty, timestampProperty};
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
        // Must agree with __ENTITY_ID; both are 10.
        return 10;
    }

    @Override
    public g<CurrentPlanTracker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public g<CurrentPlanTracker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a<CurrentPlanTracker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<CurrentPlanTracker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "CurrentPlanTracker";
    }
}
