/*
 * An activity that uses the fixed theme and toolbar mode returned below. On create it sets its
 * content layout, builds a CustomerSupportTabsFragment with an empty argument Bundle and places it
 * into the R.id.fragment container.
 */
package com.fennelia.pam.ui.customersupport;

import L1.N_2;
import L1.a_2;

import Z9.j;

import android.os.Bundle;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import supporttabs.CustomerSupportTabsFragment;

public final class CustomerSupportTabsActivity extends BaseActivity {
    @Override
    public int getThemeResId() {
        return 2131100541;
    }

    @Override
    public int getToolbarMode() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        CustomerSupportTabsFragment fragment = new CustomerSupportTabsFragment();
        Bundle bundle = new Bundle();
        fragment.S(bundle);
        N_2 supportFragmentManager = m();
        j.e("getSupportFragmentManager(...)", supportFragmentManager);
        a_2 transaction = new a_2(supportFragmentManager);
        transaction.i(R.id.fragment, fragment);
        transaction.d(false);
    }
}
