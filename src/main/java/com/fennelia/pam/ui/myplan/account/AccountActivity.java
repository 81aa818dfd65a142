/*
 * Hosts one account screen in the generic layout. onCreate reads an AccountScreen value from the
 * launching intent and maps its ordinal to a fragment. It then places that fragment in the single
 * container with one transaction. Ordinals 5, 6 and 7 open the same document fragment with
 * different title and file strings. Any ordinal without a case, including 8, falls back to the
 * account overview.
 */
package com.fennelia.pam.ui.myplan.account;

import about.AboutFragment;

import accountdetails.AccountDetailsFragment;

import accountnav.AccountScreen;

import accountoverview.AccountOverviewFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import cookbooks.CookbooksFragment;

import documents.DocumentFragment;

import intents.IntentExtras;

import languagesettings.LanguageSettingsFragment;

import notifications.NotificationSettingsFragment;

import profilesharing.ProfileSharingFragment;

import videosettings.VideoSettingsFragment;

public final class AccountActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Fragment fragment;
        BackStackRecord transaction;
        super.onCreate(bundle);
        setContentView(R.layout.activity_generic);
        Intent intent = getIntent();
        // The switch is on the ordinal, so reordering the AccountScreen constants changes which
        // fragment opens. For example, ordinal 4 opens the cookbooks fragment and ordinal 9 opens
        // notification settings.
        switch (((AccountScreen) IntentExtras.getExtra(intent)).ordinal()) {
            case 0:
                fragment = new AccountDetailsFragment();
                break;
            case 1:
                fragment = new VideoSettingsFragment();
                break;
            case 2:
                fragment = new LanguageSettingsFragment();
                break;
            case 3:
                fragment = new ProfileSharingFragment();
                break;
            case 4:
                fragment = new CookbooksFragment();
                break;
            case 5:
                int disclaimersMode = DocumentFragment.defaultMode;
                String string = getString(R.string.disclaimers);
                String string2 = getString(R.string.disclaimers_file);
                // The factory gets the display title string first and the file string second.
                // Cases 6 and 7 pass their strings in the same order.
                fragment = DocumentFragment.Factory.newInstance(string, string2);
                break;
            case 6:
                int termsMode = DocumentFragment.defaultMode;
                String string3 = getString(R.string.terms_and_conditions);
                String string4 = getString(R.string.terms_and_conditions_file);
                fragment = DocumentFragment.Factory.newInstance(string3, string4);
                break;
            case 7:
                int privacyMode = DocumentFragment.defaultMode;
                String string5 = getString(R.string.privacy_policy);
                String string6 = getString(R.string.privacy_policy_file);
                fragment = DocumentFragment.Factory.newInstance(string5, string6);
                break;
            case 9:
                fragment = new NotificationSettingsFragment();
                break;
            case 10:
                fragment = new AboutFragment();
                break;
            default:
                // Ordinal 8 has no case of its own and lands here, as does any ordinal above 10.
                fragment = new AccountOverviewFragment();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = new BackStackRecord(fragmentManager);
        // Show the chosen fragment in the generic container.
        transaction.e(R.id.activity_generic_fragment_container, fragment);
        transaction.g();
    }

    @Override
    public final int getStatusBarColor() {
        // The status bar uses the secondary text colour resource.
        return R.color.text_secondary;
    }

    @Override
    public final void setupToolbar() {
    }
}
