package app.blogs.detail;

import com.google.android.material.tabs.TabLayout;

import d.e.a.d.b0.e;

import p.p.c.h;

/**
 * Shared single instance that leaves every tab unchanged.
 */
public final class NoOpTabConfigurator implements e.b {

    public static final NoOpTabConfigurator INSTANCE = new NoOpTabConfigurator();

    @Override
    public final void a(TabLayout.g tab, int i) {
        h.e(tab, "tab");
    }
}
