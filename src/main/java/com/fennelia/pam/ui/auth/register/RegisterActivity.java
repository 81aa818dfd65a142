/*
 * Shows the registration screen by adding a new registration fragment, with no arguments, to the
 * generic container on the first create only. Launcher.start opens it with a reorder-to-front
 * flag, and the other overrides give a status bar colour and a system UI value of 0.
 */
package com.fennelia.pam.ui.auth.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;

import com.fennelia.pam.R;

import com.fennelia.pam.ui.auth.register.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // A non-null saved state means the fragment manager is restoring the earlier fragment, so
        // adding another one here would stack a duplicate in the container.
        if (savedInstanceState != null) {
            return;
        }
        RegisterFragment fragment = new RegisterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.add(R.id.activity_generic_fragment_container, fragment);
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
            Intent intent = new Intent(activity, RegisterActivity.class);
            // If a RegisterActivity is already in the task, this flag moves that instance to the
            // front instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }
}
