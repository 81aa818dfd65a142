/*
 * Hosts a MyCookbooksFragment in the shared activity_generic layout, with text_secondary as its
 * text color. onCreate inflates the layout and adds the fragment to the generic container only on
 * a fresh create, leaving a restore to the fragment manager.
 */
package com.fennelia.pam.ui.myplan.account.mycookbooks;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import i2.q_2;

import cookbooks.MyCookbooksFragment;

public final class MyCookbooksActivity extends BaseActivity {
    /**
     * Shared companion instance; the Companion class declares no members.
     */
    public static final MyCookbooksActivity.Companion companion = new MyCookbooksActivity.Companion();

    @Override
    public final int getTextColor() {
        return R.color.text_secondary;
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        // A new fragment is added only on a fresh create; when savedInstanceState is not null the
        // fragment manager restores the existing one.
        if (savedInstanceState != null) {
            return;
        }
        MyCookbooksFragment fragment = new MyCookbooksFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        q_2.g(fragmentManager, "supportFragmentManager");
        // The transaction is built on the support fragment manager, gets the container id and the
        // fragment through f, and c is then called on it.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.f(R.id.activity_generic_fragment_container, fragment);
        transaction.c();
    }

    public static final class Companion  {
    }
}
