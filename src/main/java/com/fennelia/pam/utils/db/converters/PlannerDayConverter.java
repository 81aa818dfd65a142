/*
 * Stores a PlannerDay as its enum constant name and reads it back, so reordering the constants
 * does not change stored values; null, blank or unrecognised text reads back as SAVE_FOR_LATER.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.ui.myplan.PlannerDay;

import io.objectbox.converter.PropertyConverter;

import kotlin.text.StringsKt;

public final class PlannerDayConverter implements PropertyConverter<PlannerDay, String> {
    @Override
    public String convertToDatabaseValue(PlannerDay entityProperty) {
        return (entityProperty != null ? entityProperty.name() : "");
    }

    @Override
    public PlannerDay convertToEntityProperty(String databaseValue) {
        PlannerDay plannerDay;
        if (databaseValue == null || StringsKt.isBlank(databaseValue)) {
            plannerDay = PlannerDay.SAVE_FOR_LATER;
        } else {
            try
            {
                // valueOf matches the exact, case-sensitive name, so a lower-case or renamed
                // constant name throws and falls back to SAVE_FOR_LATER.
                plannerDay = PlannerDay.valueOf(databaseValue);
            }
            catch (IllegalArgumentException illegalArgumentException)
            {
                plannerDay = PlannerDay.SAVE_FOR_LATER;
            }
        }
        return plannerDay;
    }
}
