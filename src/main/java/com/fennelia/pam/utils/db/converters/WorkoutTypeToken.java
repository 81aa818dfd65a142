package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.workout.objects.Workout;

import d.e.d.f0.TypeToken;

/**
 * Supplies the workout type to Gson at runtime.
 */
public final class WorkoutTypeToken extends TypeToken<Workout> {
}
