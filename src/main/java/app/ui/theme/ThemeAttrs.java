/*
 * Holds two fixed arrays of attribute resource ids, one and two entries long.
 */
package app.ui.theme;

public final class ThemeAttrs {
    public static final int[] singleAttrs = {2130969270};
    public static final int[] pairAttrs = {2130969323, 2130969351};
}
