/*
 * Captures the Workout type for Gson deserialization in WorkoutConverter.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.workout.objects.Workout;

import com.google.gson.reflect.TypeToken;

public final class WorkoutTypeToken extends TypeToken<Workout> {
}
