/*
 * Hosts a VideoOptionsFragment in the shared activity_generic layout, with text_secondary as its
 * text color. onCreate inflates the layout and adds the fragment only when there is no saved
 * state, so a restored activity keeps the fragment the manager brings back.
 */
package com.fennelia.pam.ui.myplan.account.video;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import i2.q_2;

import videooptions.VideoOptionsFragment;

public final class VideoOptionsActivity extends BaseActivity {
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

        // Added only on a fresh create; when restoring from savedInstanceState the
        // fragment manager brings back the existing fragment.
        if (savedInstanceState == null) {
            VideoOptionsFragment fragment = new VideoOptionsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            q_2.g(fragmentManager, "supportFragmentManager");
            // Built on the support fragment manager; f receives the container id and the fragment,
            // and c is then called.
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.f(R.id.activity_generic_fragment_container, fragment);
            transaction.c();
        }
    }
}
