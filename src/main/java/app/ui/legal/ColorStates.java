/*
 * Holds one shared state table, checked first and then unchecked, in the form ColorStateList
 * expects.
 */
package app.ui.legal;

public final class ColorStates {
    public static final ColorStates instance;
    public static final int[][] colorStates;

    static {
        instance = new ColorStates();
        colorStates = new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
    }
}
