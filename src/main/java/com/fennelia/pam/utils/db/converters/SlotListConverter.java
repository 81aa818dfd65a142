/*
 * Persists a List<Slot> as a Gson JSON array string and parses it back, using SlotListTypeToken so
 * Gson builds Slot objects rather than generic maps.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.Slot;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SlotListConverter implements PropertyConverter<List<Slot>, String> {

    private Gson gson = new Gson();

    @Override
    public List<Slot> convertToEntityProperty(String databaseValue) {
        // A null column yields an immutable empty list rather than null, so readers need no null
        // check but cannot add to the result directly.
        if (databaseValue == null) {
            List<Slot> objList = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(objList, "Collections.emptyList()");
            return objList;
        }
        Type listType = new SlotListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<List<Slot>?>() {}.type");
        Object fromJson = gson.fromJson(databaseValue, listType);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(databaseValue, listType)");
        return (List) fromJson;
    }

    @Override
    public String convertToDatabaseValue(List<Slot> entityProperty) {
        // A null list serialises to the text "null", which on reading fails the non-null check
        // instead of giving an empty list.
        String json = gson.toJson(entityProperty);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
