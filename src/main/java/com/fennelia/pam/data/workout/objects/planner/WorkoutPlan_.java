/*
 * Static ObjectBox metadata for WorkoutPlan: the entity name and id, the four stored properties,
 * the id getter, and the cursor factory the store uses to build WorkoutPlanCursor. The workout and
 * plannedDays properties are stored as strings and mapped back to Workout and List through their
 * converter classes. WorkoutPlanCursor reads the property ids declared here.
 */
package com.fennelia.pam.data.workout.objects.planner;

import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.utils.db.converters.PlannerDayListConverter;
import com.fennelia.pam.utils.db.converters.WorkoutConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class WorkoutPlan_ implements EntityInfo<WorkoutPlan> {
    public static final String __DB_NAME = "WorkoutPlan";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "WorkoutPlan";

    public static final Property<WorkoutPlan>[] __ALL_PROPERTIES;
    public static final Class<WorkoutPlan> __ENTITY_CLASS = WorkoutPlan.class;

    public static final CursorFactory<WorkoutPlan> __CURSOR_FACTORY = new WorkoutPlanCursor.Factory();

    public static final WorkoutPlanIdGetter __ID_GETTER = new WorkoutPlanIdGetter();

    /**
     * It is created before the Property fields below, which pass it to their constructors. If it
     * were moved after them, they would receive null.
     */
    public final static WorkoutPlan_ __INSTANCE = new WorkoutPlan_();

    /**
     * This is flagged as the id property; the cursor reads it through getDbId and writes it
     * through setDbId.
     */
    public final static Property<WorkoutPlan> dbId = new Property<WorkoutPlan>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");

    public final static Property<WorkoutPlan> workoutId = new Property<WorkoutPlan>(__INSTANCE, 1, 12, String.class, "workoutId");

    public final static Property<WorkoutPlan> workout = new Property<WorkoutPlan>(__INSTANCE, 2, 3, String.class, "workout", false, "workout",
            WorkoutConverter.class, Workout.class);

    public final static Property<WorkoutPlan> plannedDays = new Property<WorkoutPlan>(__INSTANCE, 3, 13, String.class, "plannedDays", false, "plannedDays",
            PlannerDayListConverter.class, List.class);

    public final static Property<WorkoutPlan> __ID_PROPERTY = dbId;

    static {
        // It runs after the property fields are initialised because it follows them in the source,
        // so the array holds no nulls. Its order matches the ordinals 0 to 3 passed to each
        // property.
        __ALL_PROPERTIES = new Property[]{
                dbId,
                workoutId,
                workout,
                plannedDays
        };
    }
    @Override
    public Property<WorkoutPlan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<WorkoutPlan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WorkoutPlan> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<WorkoutPlan> getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getEntityName() {
        return "WorkoutPlan";
    }

    @Override
    public int getEntityId() {
        // It returns the same value as __ENTITY_ID, just as getEntityName returns the same text as
        // __ENTITY_NAME.
        return 2;
    }

    @Override
    public Class<WorkoutPlan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final class WorkoutPlanIdGetter implements IdGetter<WorkoutPlan> {
        @Override
        public long getId(WorkoutPlan object) {
            return object.getDbId();
        }
    }
}
