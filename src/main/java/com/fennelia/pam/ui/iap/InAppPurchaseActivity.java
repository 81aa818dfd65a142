/*
 * Hosts the in-app purchase screen by inflating the generic single-container layout and placing a
 * new purchase fragment in its container. It also tells the base activity to keep system UI
 * visible and which colour the status bar uses.
 */
package com.fennelia.pam.ui.iap;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelia.pam.R;

import app.common.BaseActivity;
import ui.iap.InAppPurchaseFragment;

/**
 * Displays the possible in-app purchases
 */
public final class InAppPurchaseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        // This runs on every creation, including recreation with saved state, so a fragment the
        // manager restored into the container is replaced by a fresh one.
        InAppPurchaseFragment fragment = new InAppPurchaseFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public int getSystemUiVisibility() {
        return View.SYSTEM_UI_FLAG_VISIBLE;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.recipe_main;
    }

}
