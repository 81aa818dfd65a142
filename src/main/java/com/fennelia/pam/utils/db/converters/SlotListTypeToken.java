package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.Slot;

import d.e.d.f0.TypeToken;

import java.util.List;

/**
 * Keeps the generic slot list type at runtime for Gson.
 */
public final class SlotListTypeToken extends TypeToken<List<? extends Slot>> {
}
