/*
 * Converts the ObjectBox PlanTeaserEntry property to and from a JSON object string with Gson.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.PlanTeaserEntry;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

/**
 * Stores the PlanTeaserEntry as a JSON object string, like SlotListConverter.
 */
public final class PlanTeaserEntryConverter implements PropertyConverter<PlanTeaserEntry, String> {

    private Gson gson = new Gson();

    @Override
    public PlanTeaserEntry convertToEntityProperty(String databaseValue) {
        // A null column gives a null entry, not an empty one.
        if (databaseValue == null) {
            return null;
        }
        return gson.fromJson(databaseValue, PlanTeaserEntry.class);
    }

    @Override
    public String convertToDatabaseValue(PlanTeaserEntry entityProperty) {
        // A null entry is written as the text null, which Gson reads back as null.
        return gson.toJson(entityProperty);
    }
}
