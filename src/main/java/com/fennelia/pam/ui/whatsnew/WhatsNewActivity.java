/*
 * Shows the what's new screen by hosting a fresh WhatsNewFragment in the activity_generic
 * container, setting the layout first so that the container exists before the transaction. The
 * overrides give BaseActivity a system UI visibility of 0 and the blog_main status bar colour.
 */
package com.fennelia.pam.ui.whatsnew;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;
import app.ui.whatsnew.WhatsNewFragment;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewActivity extends BaseActivity {

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public int getStatusBarColorRes() {
        int colorRes = R.color.blog_main;
        return colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic);
        WhatsNewFragment fragment = new WhatsNewFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // replace drops any fragment already in the container, and commit defers the change.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }
}
