/*
 * Converts the ObjectBox list property of PlanTeaserEntry to and from a JSON array string with
 * Gson.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.PlanTeaserEntry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Stores the PlanTeaserEntry list as a JSON array string, like SlotListConverter.
 */
public final class PlanTeaserEntryListConverter implements PropertyConverter<List<PlanTeaserEntry>, String> {

    private Gson gson = new Gson();

    @Override
    public List<PlanTeaserEntry> convertToEntityProperty(String databaseValue) {
        // A null column reads as an empty list, and that list cannot be modified.
        if (databaseValue == null) {
            List<PlanTeaserEntry> objList = Collections.emptyList();
            return objList;
        }
        // Without the parameterized type, Gson would fill the list with generic maps instead of
        // PlanTeaserEntry objects.
        Type listType = TypeToken.getParameterized(List.class, PlanTeaserEntry.class).getType();
        return gson.fromJson(databaseValue, listType);
    }

    @Override
    public String convertToDatabaseValue(List<PlanTeaserEntry> entityProperty) {
        // A null list becomes the JSON text null, and that text reads back as null, not as an
        // empty list.
        return gson.toJson(entityProperty);
    }
}
