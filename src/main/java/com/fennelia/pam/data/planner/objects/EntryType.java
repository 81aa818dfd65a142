package com.fennelia.pam.data.planner.objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each entry type to its stored lowercase string and back, through a Kotlin-style Companion
 * singleton. Its get scans the constants for a match, and getRawValue reads the string; both pass
 * null through.
 */
public enum EntryType {
    REGULAR("regular"),
    CUSTOM("custom");

    private final String value;

    private EntryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final EntryType.Companion Companion = new EntryType.Companion((DefaultConstructorMarker)null);

    public final static class Companion {
        /**
         * Matching is exact and case-sensitive, so "Custom", an unknown string and null all return
         * null rather than throwing.
         */
        public final EntryType get(String value) {
            for (EntryType type : EntryType.values()) {
                if (Intrinsics.areEqual(type.getValue(), value)) {
                    return type;
                }
            }
            return null;
        }

        public final String getRawValue(EntryType entryType) {
            if (entryType != null)
                return entryType.getValue();
            return null;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
