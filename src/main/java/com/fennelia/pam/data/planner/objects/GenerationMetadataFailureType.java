package com.fennelia.pam.data.planner.objects;

import M9.y_2;

import S9.a_2;

import Z6.b_2;

/**
 * Each constant's raw value equals its name, and the annotation carries the same string, so the
 * serialized form and getRawValue() agree; renaming a constant means changing all three.
 */
public enum GenerationMetadataFailureType {
    @b_2("MACROS_NOT_MATCHING")
    MACROS_NOT_MATCHING("MACROS_NOT_MATCHING"),
    @b_2("CALORIES_NOT_MATCHING")
    CALORIES_NOT_MATCHING("CALORIES_NOT_MATCHING"),
    @b_2("PREFERENCES_NOT_MATCHING")
    PREFERENCES_NOT_MATCHING("PREFERENCES_NOT_MATCHING");

    private final static a_2 entries = y_2.i(values());
    private final String rawValue;

    GenerationMetadataFailureType(String str) {
        rawValue = str;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final String getRawValue() {
        return rawValue;
    }
}
