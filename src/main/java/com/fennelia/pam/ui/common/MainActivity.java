/*
 * Hosts the five tabs handled by the bottom-navigation listener, swapping a freshly created
 * fragment into the main container on each selection. On create it records first-run and
 * what's-new preferences, installs the listener and, on a fresh start, selects the home tab so
 * that the listener loads HomeFragment. Each selection tints the bar for its tab, sets the system
 * UI flags and triggers a throttled refresh; the home tab also launches the newsletter task.
 * findViewCached serves every bar lookup, and the open...List methods let other views switch tabs.
 */
package com.fennelia.pam.ui.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.whatsnew.WhatsNewActivity;

import app.blogs.BlogsFragment;
import app.common.BaseActivity;
import app.common.ViewModelFragment;
import app.ui.home.HomeFragment;
import app.planner.dialog.MyPlanFragment;
import app.recipes.binding.RecipesFragment;
import app.ui.workouts.WorkoutsFragment;
import app.common.NewsletterDialogTask;
import app.ui.legal.ColorStates;
import app.main.core.utils.refresh.RefreshManager;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity {
    /**
     * Lazily filled map from a view id to the view found for it; see findViewCached.
     */
    public HashMap viewCache;
    /**
     * Earliest time in milliseconds for the next refresh. Starting it 5 seconds ahead means no
     * refresh happens in the first 5 seconds after the activity is constructed.
     */
    public long lastNavigationTime = System.currentTimeMillis() + 5000;

    public static final void tintBottomNavigation(MainActivity mainActivity, int colorRes) {
        // ColorStateList pairs the first colour with the first state set in
        // ColorStates.colorStates and text_tertiary with the next. The same list tints both icons
        // and labels.
        int[] colors = {ContextCompat.getColor(mainActivity, colorRes), ContextCompat.getColor(mainActivity, R.color.text_tertiary)};
        ColorStateList colorStateList = new ColorStateList(ColorStates.colorStates, colors);
        // The non-null checks below throw if the current layout has no view with this id.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) mainActivity.findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_bar");
        bottomNavigationView.setItemIconTintList(colorStateList);
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) mainActivity.findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottom_navigation_bar");
        bottomNavigationView2.setItemTextColor(colorStateList);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = preferences.edit();
        // On a fresh install both values fall back to their defaults: not an existing user, and
        // last what's-new version 0.
        boolean existingUser = preferences.getBoolean("PREF_KEY_EXISTING_USER", false);
        int lastWhatsNewVersion = preferences.getInt("PREF_KEY_LAST_WHATS_NEW_VERSION", 0);
        // A first launch only marks the user as existing and never shows the what's-new screen,
        // even though the stored version is 0.
        if (!existingUser) {
            edit.putBoolean("PREF_KEY_EXISTING_USER", true);
        } else {
            // Users last shown an earlier version than 70 (69 included) see it once for this update.
            if (lastWhatsNewVersion < 70) {
                startActivity(new Intent(this, WhatsNewActivity.class));
            }
        }
        // This is written on every launch. An existing user with 69 stored sees the screen once,
        // then finds 70 on the next start.
        edit.putInt("PREF_KEY_LAST_WHATS_NEW_VERSION", 70);
        // apply saves the edits in the background without blocking onCreate.
        edit.apply();
        ((BottomNavigationView) findViewCached(R.id.bottom_navigation_bar)).setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public final boolean onNavigationItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // This stays null for an item id not handled below. In that case no fragment is
                // swapped, but the refresh check still runs and true is returned.
                ViewModelFragment viewModelFragment = null;
                // System UI flags for the home tab; 0 keeps the default on devices below API 23.
                int i = 0;
                switch (menuItem.getItemId()) {
                    case R.id.bottom_nav_action_blogs:
                        viewModelFragment = new BlogsFragment();
                        MainActivity.tintBottomNavigation(MainActivity.this, R.color.blog_main);
                        MainActivity.this.applySystemUiVisibility(0);
                        break;
                    case R.id.bottom_nav_action_home:
                        viewModelFragment = new HomeFragment();
                        MainActivity.tintBottomNavigation(MainActivity.this, R.color.text_secondary);
                        BaseActivity baseActivity = MainActivity.this;
                        Objects.requireNonNull(baseActivity);
                        // light status bar, available from API 23
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Dark status bar icons on the home tab.
                            i = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        }
                        baseActivity.applySystemUiVisibility(i);
                        MainActivity activity = MainActivity.this;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        long openedAt = System.currentTimeMillis();
                        NewsletterDialogTask homeOpenedTask = new NewsletterDialogTask(openedAt, activity);
                        // Starts a coroutine on GlobalScope with the time the home tab was opened;
                        // that scope is not tied to this activity's lifecycle.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> homeOpenedTask.run(continuation));
                        break;
                    case R.id.bottom_nav_action_my_plan:
                        viewModelFragment = new MyPlanFragment();
                        MainActivity.tintBottomNavigation(MainActivity.this, R.color.text_secondary);
                        MainActivity.this.applySystemUiVisibility(0);
                        break;
                    case R.id.bottom_nav_action_recipes:
                        viewModelFragment = new RecipesFragment();
                        MainActivity.tintBottomNavigation(MainActivity.this, R.color.recipe_main);
                        MainActivity.this.applySystemUiVisibility(0);
                        break;
                    case R.id.bottom_nav_action_workouts:
                        viewModelFragment = new WorkoutsFragment();
                        MainActivity.tintBottomNavigation(MainActivity.this, R.color.workout_main);
                        MainActivity.this.applySystemUiVisibility(0);
                        break;
                }

                FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                if (viewModelFragment != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Each selection replaces the container's fragment with a new instance, and no
                    // earlier tab fragment is kept.
                    transaction.replace(R.id.main_fragment_container, viewModelFragment);
                    transaction.commit();
                }
                // refresh at most once every 5 seconds of navigation
                long currentTimeMillis = System.currentTimeMillis();
                MainActivity mainActivity = MainActivity.this;
                // Example: if the activity is constructed at t=0, the deadline is 5000. A tap at
                // 3000 skips the refresh, while one at 6000 refreshes and moves the deadline to
                // 11000.
                if (currentTimeMillis > mainActivity.lastNavigationTime) {
                    mainActivity.lastNavigationTime = System.currentTimeMillis() + 5000;
                    RefreshManager.instance.refresh();
                }
                return true;
            }
        });
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // previous fragment.
        if (bundle == null) {
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_bar");
            // Selecting the item runs the listener above, which loads HomeFragment into the
            // container.
            bottomNavigationView.setSelectedItemId(R.id.bottom_nav_action_home);
        }
    }

    // Caches view lookups by id.
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(i);
        // A cached null counts as a miss, so an id with no view is looked up again on each call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.text_secondary;
    }

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    /**
     * Its View parameter matches the android:onClick handler signature and is unused. It runs the
     * blogs item's menu action, then marks that item selected in the bar.
     */
    public final void openBlogsList(View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_bar");
        bottomNavigationView.getMenu().performIdentifierAction(R.id.bottom_nav_action_blogs, 0);
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottom_navigation_bar");
        bottomNavigationView2.setSelectedItemId(R.id.bottom_nav_action_blogs);
    }

    /**
     * Same two steps as openBlogsList, for the recipes tab.
     */
    public final void openRecipesList(View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_bar");
        bottomNavigationView.getMenu().performIdentifierAction(R.id.bottom_nav_action_recipes, 0);
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottom_navigation_bar");
        bottomNavigationView2.setSelectedItemId(R.id.bottom_nav_action_recipes);
    }

    /**
     * Same two steps as openBlogsList, for the workouts tab.
     */
    public final void openWorkoutsList(View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_bar");
        bottomNavigationView.getMenu().performIdentifierAction(R.id.bottom_nav_action_workouts, 0);
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) findViewCached(R.id.bottom_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView2, "bottom_navigation_bar");
        bottomNavigationView2.setSelectedItemId(R.id.bottom_nav_action_workouts);
    }
}
