/*
 * Hosts the forgot-password screen by setting the shared generic layout and placing a
 * ForgotPasswordFragment in its container. It also gives BaseActivity its status bar color and
 * system UI flags.
 */
package com.fennelia.pam.ui.auth.forgotpassword;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;

import com.fennelia.pam.R;

import com.fennelia.pam.ui.auth.forgotpassword.ForgotPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    @Override
    public final int getStatusBarColorRes() {
        return R.color.text_secondary;
    }

    @Override
    public final int getSystemUiVisibility() {
        return 0;
    }

    public final void onCustomSetup() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container, so a re-created
        // activity still holds a single ForgotPasswordFragment.
        transaction.replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }
}
