/*
 * Lists the three reasons a generation's metadata can fail: macros, calories or preferences not
 * matching. Gson reads and writes each constant as its own name, and rawValue holds that same
 * string.
 */
package com.fennelia.pam.data.planner.objects;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GenerationMetadataFailureType {
    @SerializedName("MACROS_NOT_MATCHING")
    MACROS_NOT_MATCHING("MACROS_NOT_MATCHING"),
    @SerializedName("CALORIES_NOT_MATCHING")
    CALORIES_NOT_MATCHING("CALORIES_NOT_MATCHING"),
    @SerializedName("PREFERENCES_NOT_MATCHING")
    PREFERENCES_NOT_MATCHING("PREFERENCES_NOT_MATCHING");

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private final static EnumEntries<GenerationMetadataFailureType> entries = EnumEntriesKt.enumEntries(values());
    private final String rawValue;

    GenerationMetadataFailureType(String str) {
        rawValue = str;
    }

    public static EnumEntries<GenerationMetadataFailureType> getEntries() {
        return entries;
    }

    public final String getRawValue() {
        return rawValue;
    }
}
