/*
 * Preserves List<? extends Slot> for Gson, which erasure would otherwise lose.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.planner.objects.Slot;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SlotListTypeToken extends TypeToken<List<? extends Slot>> {
}
