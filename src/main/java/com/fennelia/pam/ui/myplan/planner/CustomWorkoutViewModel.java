/*
 * Keeps a reference to the fragment it was built with, in a public field that callers can replace.
 */
package com.fennelia.pam.ui.myplan.planner;

import androidx.fragment.app.Fragment;

import app.common.BaseViewModel;

public final class CustomWorkoutViewModel extends BaseViewModel {
    public Fragment fragment;

    public CustomWorkoutViewModel(Fragment fragment) {
        this.fragment = fragment;
    }
}
