/*
 * A shared, stateless TabLayoutMediator strategy whose callback does nothing, so each tab keeps
 * the text and icon it was created with.
 */
package app.recipe.detail;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTitleProvider INSTANCE = new TabTitleProvider();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tabs are left unchanged.
    }
}
