/*
 * Stores a Workout as a Gson JSON string and rebuilds it, with WorkoutTypeToken giving the target
 * type.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.workout.objects.Workout;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutConverter implements PropertyConverter<Workout, String> {

    private Gson gson = new Gson();

    @Override
    public Workout convertToEntityProperty(String databaseValue) {
        Type listType = new WorkoutTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<Workout?>() {}.type");

        // There is no null guard here: a null column or the text "null" makes fromJson return null
        // and the check below then throws, so every stored row must hold a serialised Workout.
        Object fromJson = gson.fromJson(databaseValue, listType);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(databaseValue, type)");

        return (Workout) fromJson;
    }

    @Override
    public String convertToDatabaseValue(Workout entityProperty) {
        String json = gson.toJson(entityProperty);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
