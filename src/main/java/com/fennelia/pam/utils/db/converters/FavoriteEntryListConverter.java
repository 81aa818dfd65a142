/*
 * Converts the ObjectBox list property of FavoriteEntry to and from a JSON array string with Gson.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.FavoriteEntry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Stores the FavoriteEntry list as a JSON array string, like SlotListConverter.
 */
public final class FavoriteEntryListConverter implements PropertyConverter<List<FavoriteEntry>, String> {

    private Gson gson = new Gson();

    @Override
    public List<FavoriteEntry> convertToEntityProperty(String databaseValue) {
        // A null column reads as an empty list, and that list cannot be modified.
        if (databaseValue == null) {
            List<FavoriteEntry> objList = Collections.emptyList();
            return objList;
        }
        // The parameterized type keeps the element class, so Gson builds FavoriteEntry objects
        // rather than generic maps.
        Type listType = TypeToken.getParameterized(List.class, FavoriteEntry.class).getType();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<FavoriteEntry> entityProperty) {
        // A null list is written as the JSON text null, which reads back as null rather than as an
        // empty list.
        return gson.toJson(entityProperty);
    }
}
