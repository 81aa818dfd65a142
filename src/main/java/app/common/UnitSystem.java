/*
 * Enum with two constants, METRIC and IMPERIAL, and an empty constructor.
 */
package app.common;

public enum UnitSystem {
    METRIC,
    IMPERIAL;

    UnitSystem() {
    }
}
