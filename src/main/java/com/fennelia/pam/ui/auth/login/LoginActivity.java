/*
 * Shows the login screen by adding a new login fragment, with no arguments, to the generic
 * container the first time the activity is created. A nested launcher starts the activity with a
 * reorder-to-front flag, and the overrides report a status bar colour and a system UI value of 0.
 */
package com.fennelia.pam.ui.auth.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;

import com.fennelia.pam.R;

import com.fennelia.pam.ui.auth.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // On re-create the fragment manager has already restored the login fragment, so returning
        // here keeps a second copy from being added on top of it.
        if (savedInstanceState != null) {
            return;
        }
        LoginFragment loginFragment = new LoginFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.add(R.id.activity_generic_fragment_container, loginFragment);
        backStackRecord.commit();
    }

    public final void setupViews() {
    }

    @Override
    public final int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public final int getStatusBarColorRes() {
        return R.color.text_secondary;
    }

    public static final class Launcher {
        public static void start(FragmentActivity activity) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // With this flag, a LoginActivity already in the task is brought to the front instead
            // of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }
}
