/*
 * Shows the disclaimers by inflating the generic layout and placing a LegalFragment in its
 * container. The fragment is built from a title and an asset file name, both read from string
 * resources. The base activity gets the visible system UI flag and the secondary text colour for
 * the status bar.
 */
package com.fennelia.pam.ui.legal;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelia.pam.R;

import app.common.BaseActivity;
import ui.legal.LegalFragment;

/**
 * Displays the disclaimers
 */
public final class DisclaimersActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        String title = getString(R.string.disclaimers);
        // The file name is a string resource, so resource qualifiers such as locale can point the
        // fragment at a different asset.
        String assetName = getString(R.string.disclaimers_file);
        LegalFragment fragment = LegalFragment.newInstance(title, assetName);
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
        return R.color.text_secondary;
    }

}
