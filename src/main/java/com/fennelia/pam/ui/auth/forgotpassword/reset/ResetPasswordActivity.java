/*
 * Hosts the password-reset screen. On first create it builds a reset fragment, passes it the
 * content_id extra from the launching intent as a fragment argument, and adds it to the generic
 * layout's container. The remaining overrides report a status bar colour and a system UI value of
 * 0.
 */
package com.fennelia.pam.ui.auth.forgotpassword.reset;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;

import com.fennelia.pam.R;

import com.fennelia.pam.ui.auth.forgotpassword.reset.ResetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // getExtras() is null when the intent carries no extras, so contentId falls back to null
        // and the fragment still receives a content_id key holding null.
        Bundle extras = getIntent().getExtras();
        String contentId = extras != null ? extras.getString("content_id") : null;
        Fragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // One transaction adds the fragment into the generic container; this runs on the first create only,
        // since the fragment manager restores it after a configuration change.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            backStackRecord.add(R.id.activity_generic_fragment_container, fragment);
            backStackRecord.commit();
        }
    }

    public final void setupViews() {
    }

    @Override
    public final int getSystemUiVisibility() {
        // Returns 0, the same value as NO_FLAGS.
        return 0;
    }

    @Override
    public final int getStatusBarColorRes() {
        return R.color.text_secondary;
    }
}
