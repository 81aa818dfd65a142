/*
 * Persists a List<String> as a Gson JSON array string and parses it back through
 * StringListTypeToken; a null column reads as an empty list.
 */
package com.fennelia.pam.utils.db.converters;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringListConverter implements PropertyConverter<List<String>, String> {

    private Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Collections.emptyList is immutable, so callers that modify the loaded list must copy it
        // first.
        if (databaseValue == null) {
            List<String> objList = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(objList, "Collections.emptyList()");
            return objList;
        }
        Type listType = new StringListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<List<String>?>() {}.type");
        Object fromJson = gson.fromJson(databaseValue, listType);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(databaseValue, listType)");
        return (List) fromJson;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // Gson escapes quotes and commas inside elements, so an element such as "a,b" round-trips
        // intact, unlike a delimiter-joined string.
        String json = gson.toJson(entityProperty);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
