/*
 * Hosts the email verification step. It reads the content_id extra from the launching intent,
 * passes it as an argument to a new verify fragment, and adds that fragment to the generic
 * container unless the activity is being restored. Its overrides give a status bar colour and a
 * system UI value of 0.
 */
package com.fennelia.pam.ui.auth.register.verifyemail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

import com.fennelia.pam.ui.auth.register.verifyemail.VerifyEmailFragment;

public final class VerifyEmailActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        Bundle extras = getIntent().getExtras();
        // With no extras, contentId is null and the argument bundle still carries the key with
        // that null value.
        String contentId = extras != null ? extras.getString("content_id") : null;
        Fragment fragment = new VerifyEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        // On a re-create this fragment is built and given arguments but never added, because the
        // restored fragment already fills the container.
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Places the verify fragment in the generic container on first create.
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
        return 0;
    }

    @Override
    public final int getStatusBarColorRes() {
        return R.color.text_secondary;
    }
}
