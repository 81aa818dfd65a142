/*
 * Shows a single recipe. start builds an explicit intent that carries the identifier as
 * content_id, and onCreate reads that extra back and passes it in the arguments of a
 * RecipeDetailFragment hosted in activity_generic. The sender, this activity and the fragment
 * arguments all use the same "content_id" key. The status bar always uses recipe_main.
 */
package com.fennelia.pam.ui.recipes.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;
import app.recipe.detail.RecipeDetailFragment;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeDetailActivity extends BaseActivity {

    @Override
    public int getKeepAliveCount() { return 2; }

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
        // A missing extras bundle or a missing key yields null, which is forwarded unchanged.
        String contentID = extras != null ? extras.getString("content_id") : null;
        Fragment fragment = new RecipeDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentID);
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }

    public static final void start(Context context, String identifier) {
        // These checks throw at once if either argument is null, before any intent is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra("content_id", identifier);
        context.startActivity(intent);
    }
}
