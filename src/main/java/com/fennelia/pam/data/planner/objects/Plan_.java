/*
 * Describes the Plan entity to ObjectBox through a singleton. It exposes the class, name and
 * entity id, four properties with dbId as the id property, the cursor factory and the id getter.
 * PlanCursor reads the property ids set here when it writes.
 */
package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.SlotListConverter;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Plan_ implements EntityInfo<Plan> {
    public static final Class<Plan> __ENTITY_CLASS = Plan.class;
    public static final String __DB_NAME = "Plan";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "Plan";
    public static final CursorFactory<Plan> __CURSOR_FACTORY = new PlanCursor.Factory();
    public static final PlanIdGetter __ID_GETTER = new PlanIdGetter();
    public static final Property<Plan> contentType;
    /**
     * Declared before the static block, so it is already set when the Property constructors
     * receive it.
     */
    public static final Plan_ __INSTANCE = new Plan_();
    public static final Property<Plan>[] __ALL_PROPERTIES;
    public static final Property<Plan> __ID_PROPERTY;
    public static final Property<Plan> dbId;
    public static final Property<Plan> identifier;
    public static final Property<Plan> slots;

    public static final class PlanIdGetter implements IdGetter<Plan> {
        public long getId(Plan plan) {
            return plan.getDbId();
        }
    }

    static {
        Property dbIdProperty = new Property(__INSTANCE, 0, 1, Long.TYPE, "dbId", true, "dbId");
        dbId = dbIdProperty;
        // Ordinal and property id do not line up here: identifier is ordinal 1 but id 4,
        // contentType is ordinal 2 and id 2, and slots is ordinal 3 and id 3. Cursors use the id,
        // and __ALL_PROPERTIES lists the properties in ordinal order.
        Property identifierProperty = new Property(__INSTANCE, 1, 4, String.class, "identifier");
        identifier = identifierProperty;
        Property contentTypeProperty = new Property(__INSTANCE, 2, 2, String.class, "contentType");
        contentType = contentTypeProperty;
        // slots is stored as a String and exposed as a List, with SlotListConverter translating
        // between the two.
        Property slotsProperty = new Property(__INSTANCE, 3, 3, String.class, "slots", false, "slots", SlotListConverter.class, List.class);
        slots = slotsProperty;
        Property<Plan>[] allProperties = new Property[]{dbIdProperty, identifierProperty, contentTypeProperty, slotsProperty};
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
        // A literal matching __ENTITY_ID; changing one without the other leaves them disagreeing.
        return 8;
    }

    @Override
    public Property<Plan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Plan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Plan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Plan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "Plan";
    }
}
