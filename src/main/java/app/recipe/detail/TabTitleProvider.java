package app.recipe.detail;

import com.google.android.material.tabs.TabLayout;

public final class TabTitleProvider implements d.e.a.d.b0.e.b {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TabTitleProvider INSTANCE = new TabTitleProvider();

    @Override
    public final void a(TabLayout.g tab, int i) {
        // Tabs are left unchanged.
    }
}
