/*
 * Shows the newsletter screen by hosting a NewsletterFragment in the shared activity_generic
 * layout. onCreate sets that layout before the fragment transaction, because the container view
 * exists only once the layout is inflated. The overrides give BaseActivity a system UI visibility
 * of 0 and the text_secondary status bar colour.
 */
package com.fennelia.pam.ui.myplan.account.newsletter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.BaseActivity;
import app.ui.myplan.account.newsletter.NewsletterFragment;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class NewsletterActivity extends BaseActivity {

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public int getStatusBarColorRes() {
        int colorRes = R.color.text_secondary;
        return colorRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic);
        NewsletterFragment fragment = new NewsletterFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // replace removes any fragment the container already holds, and commit schedules the
        // change rather than applying it at once.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.activity_generic_fragment_container, fragment);
        transaction.commit();
    }
}
