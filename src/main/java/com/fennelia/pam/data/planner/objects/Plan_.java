package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.SlotListConverter;

import java.util.List;

import n.b.d_2;
import n.b.g;
import n.b.h.a;
import n.b.h.b;

/**
 * ObjectBox metadata for Plan: entity id 8 with id, identifier, contentType and slots properties.
 */
public final class Plan_ implements d_2<Plan> {
    public static final Class<Plan> __ENTITY_CLASS = Plan.class;
    public static final String __DB_NAME = "Plan";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "Plan";
    public static final a<Plan> __CURSOR_FACTORY = new PlanCursor.Factory();
    public static final PlanIdGetter __ID_GETTER = new PlanIdGetter();
    public static final g<Plan> contentType;
    /**
     * Built before the static block, which passes __INSTANCE to every property.
     */
    public static final Plan_ __INSTANCE = new Plan_();
    public static final g<Plan>[] __ALL_PROPERTIES;
    public static final g<Plan> __ID_PROPERTY;
    public static final g<Plan> dbId;
    public static final g<Plan> identifier;
    public static final g<Plan> slots;

    public static final class PlanIdGetter implements b<Plan> {
        public long getId(Plan plan) {
            return plan.getDbId();
        }
    }

    static {
        g dbIdProperty = new g(__INSTANCE, 0, 1, Long.TYPE, "dbId", true, "dbId");
        dbId = dbIdProperty;
        // Property ids differ from array positions here: identifier is id 4 at position 1,
        // contentType id 2 at position 2.
        g identifierProperty = new g(__INSTANCE, 1, 4, String.class, "identifier");
        identifier = identifierProperty;
        g contentTypeProperty = new g(__INSTANCE, 2, 2, String.class, "contentType");
        contentType = contentTypeProperty;
        // Stored as a String but exposed as List through SlotListConverter, so any change to the
        // converter's format changes what existing rows read back as.
        g slotsProperty = new g(__INSTANCE, 3, 3, String.class, "slots", false, "slots", SlotListConverter.class, List.class);
        slots = slotsProperty;
        g<Plan>[] allProperties = new g[]{dbIdProperty, identifierProperty, contentTypeProperty, slotsProperty};
        __ALL_PROPERTIES = allProperties;
        __ID_PROPERTY = dbIdProperty;
    }

    @Override
    public Class<Plan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Must agree with __ENTITY_ID, which is 8.
        return 8;
    }

    @Override
    public g<Plan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public g<Plan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a<Plan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<Plan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "Plan";
    }
}
