/*
 * Opens the step-focus view of a recipe by copying content_id and the portion count from the
 * intent extras into the arguments of a RecipeDetailFocusFragment. The fragment is hosted in
 * activity_generic under a recipe_main status bar. The key "recipe_detail_focus_current_portions"
 * must match between the sending code and this activity.
 */
package com.fennelia.pam.ui.recipes.detail.focus;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;
import app.recipe.stepfocus.RecipeDetailFocusFragment;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity to focus Recipe using [RecipeDetailFocusFragment]
 */
public final class RecipeDetailFocusActivity extends BaseActivity {

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public int getStatusBarColorRes() {
        int colorRes = R.color.recipe_main;
        return colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        String contentID = extras != null ? extras.getString("content_id") : null;
        // The default of 1 applies only when there are no extras at all. If extras exist but lack
        // the key, Bundle.getInt returns 0, so an intent holding only content_id yields 0
        // portions.
        int currentPortions = extras != null ? extras.getInt("recipe_detail_focus_current_portions") : 1;
        Fragment fragment = new RecipeDetailFocusFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentID);
        arguments.putInt("recipe_detail_focus_current_portions", currentPortions);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }
}
