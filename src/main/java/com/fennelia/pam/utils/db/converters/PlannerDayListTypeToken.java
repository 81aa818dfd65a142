package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.ui.myplan.PlannerDay;

import d.e.d.f0.TypeToken;

import java.util.List;

/**
 * Carries the generic list type at runtime for Gson deserialization.
 */
public final class PlannerDayListTypeToken extends TypeToken<List<? extends PlannerDay>> {
}
