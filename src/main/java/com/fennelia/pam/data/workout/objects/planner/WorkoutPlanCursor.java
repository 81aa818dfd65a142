/*
 * Writes WorkoutPlan entities into the ObjectBox store. put turns the workout and planned-days
 * fields into strings with their converters, hands all three property values to the native collect
 * call, and stores the returned id back on the entity. The property ids come from WorkoutPlan_,
 * whose factory creates this cursor.
 */
package com.fennelia.pam.data.workout.objects.planner;

import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.ui.myplan.PlannerDay;
import com.fennelia.pam.utils.db.converters.PlannerDayListConverter;
import com.fennelia.pam.utils.db.converters.WorkoutConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class WorkoutPlanCursor extends Cursor<WorkoutPlan> {
    /**
     * Each cursor has its own converter instance of each kind, used only inside put.
     */
    private final WorkoutConverter workoutConverter = new WorkoutConverter();
    private final PlannerDayListConverter plannedDaysConverter = new PlannerDayListConverter();

    private static final WorkoutPlan_ .WorkoutPlanIdGetter ID_GETTER = WorkoutPlan_.__ID_GETTER;
    private static final int __ID_workoutId = WorkoutPlan_.workoutId.id;
    private static final int __ID_workout = WorkoutPlan_.workout.id;
    private static final int __ID_plannedDays = WorkoutPlan_.plannedDays.id;

    public WorkoutPlanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WorkoutPlan_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(WorkoutPlan entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see Cursor.put(Object)
     */
    @Override
    public final long put(WorkoutPlan entity) {
        String workoutId = entity.getWorkoutId();
        // A null value gets property id 0, which marks its slot as unused in the collect call. The
        // same check gates the conversions below, so the converters never receive null.
        int __id1 = workoutId != null ? __ID_workoutId : 0;

        Workout workout = entity.getWorkout();
        int __id2 = workout != null ? __ID_workout : 0;

        List<PlannerDay> plannedDays = entity.getPlannedDays();
        int __id3 = plannedDays != null ? __ID_plannedDays : 0;

        String workoutString = __id2 != 0 ? workoutConverter.convertToDatabaseValue(workout) : null;
        String plannedDaysString = __id3 != 0 ? plannedDaysConverter.convertToDatabaseValue(plannedDays) : null;

        // Only the three string slots carry values; every remaining slot is passed with property
        // id 0 and an empty value.
        long insertedId = Cursor.collect313311(
                this.cursor, entity.getDbId(), 3,
                __id1, workoutId, __id2, workoutString
                , __id3, plannedDaysString, 0, null, 0, 0L,
                0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0
        );
        // The id returned by the store is written back, so the entity carries its database id
        // after the put.
        entity.setDbId(insertedId);
        return insertedId;
    }

    public static final class Factory implements CursorFactory<WorkoutPlan> {
        @Override
        public Cursor<WorkoutPlan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WorkoutPlanCursor(tx, cursor, boxStore);
        }
    }
}
