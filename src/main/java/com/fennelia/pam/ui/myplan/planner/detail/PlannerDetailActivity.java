/*
 * Opens the planner detail screen by copying the content_id and content_type intent extras into
 * the arguments of a PlannerDetailFragment hosted in activity_generic. The status bar colour comes
 * from the static contentType field rather than from the intent, so whatever value that field
 * holds decides the colour.
 */
package com.fennelia.pam.ui.myplan.planner.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;
import app.common.ContentType;
import app.planner.detail.PlannerDetailFragment;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlannerDetailActivity extends BaseActivity {

    /**
     * This field is shared by every instance and read in getStatusBarColorRes, so it must be set
     * before the activity asks for its colour.
     */
    public static ContentType contentType;

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public int getStatusBarColorRes() {
        int colorRes;
        // Only WORKOUT picks workout_main; any other value, including null when the field was
        // never set, falls through to recipe_main.
        if (contentType == ContentType.WORKOUT) {
            colorRes = R.color.workout_main;
        } else {
            colorRes = R.color.recipe_main;
        }

        return colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras both values stay null and are still written into the arguments.
        String contentID = extras != null ? extras.getString("content_id") : null;
        String contentTypeString = extras != null ? extras.getString("content_type") : null;
        Fragment fragment = new PlannerDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentID);
        arguments.putString("content_type", contentTypeString);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }
}
