/*
 * An activity that opens one support page. It reads the "content_id" extra from its launching
 * intent and forwards it under the same key in the arguments of a CustomerSupportPageFragment
 * placed into the R.id.fragment container.
 */
package com.fennelia.pam.ui.customersupport.page;

import L1.N_2;
import L1.a_2;

import Z9.j;

import android.os.Bundle;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import supportpage.CustomerSupportPageFragment;

public final class CustomerSupportPageActivity extends BaseActivity {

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
        Bundle extras = getIntent().getExtras();
        // An intent with no extras gives a null id, which is still put into the fragment's
        // arguments.
        String stringExtra = extras == null ? null : extras.getString("content_id");
        CustomerSupportPageFragment fragment = new CustomerSupportPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_id", stringExtra);
        fragment.S(bundle);
        N_2 supportFragmentManager = m();
        j.e("getSupportFragmentManager(...)", supportFragmentManager);
        a_2 transaction = new a_2(supportFragmentManager);
        transaction.i(R.id.fragment, fragment);
        transaction.d(false);
    }
}
