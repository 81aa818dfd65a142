/*
 * Serialises a list of PlannerDay values to a JSON string with Gson and parses it back, using
 * PlannerDayListTypeToken to give Gson the element type that generic erasure would otherwise lose.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.ui.myplan.PlannerDay;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlannerDayListConverter implements PropertyConverter<List<? extends PlannerDay>, String> {

    private Gson gson = new Gson();

    @Override
    public List<PlannerDay> convertToEntityProperty(String databaseValue) {
        // A null column reads back as an immutable empty list, so callers that add to the result
        // must copy it first.
        if (databaseValue == null) {
            List<PlannerDay> objList = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(objList, "Collections.emptyList()");
            return objList;
        }
        Type listType = new PlannerDayListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<List<PlannerDay>?>() {}.type");
        // Stored text "null" makes fromJson return null, and the check below then throws instead
        // of returning it.
        Object fromJson = gson.fromJson(databaseValue, listType);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(databaseValue, listType)");
        return (List) fromJson;
    }

    @Override
    public String convertToDatabaseValue(List<? extends PlannerDay> entityProperty) {
        String json = gson.toJson(entityProperty);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
