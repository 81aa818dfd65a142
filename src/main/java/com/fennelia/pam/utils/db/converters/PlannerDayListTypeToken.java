/*
 * Subclassing TypeToken preserves List<? extends PlannerDay> for Gson at runtime.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.ui.myplan.PlannerDay;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PlannerDayListTypeToken extends TypeToken<List<? extends PlannerDay>> {
}
