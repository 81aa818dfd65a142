/*
 * Shared, stateless tab strategy for TabLayoutMediator that sets nothing on each tab, so the
 * mediator adds tabs with no text or icon set.
 */
package app.blogs.detail;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public static final NoOpTabConfigurator INSTANCE = new NoOpTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
