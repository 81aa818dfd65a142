/*
 * Loads the saved video option when the view model is created. It reads an integer from the
 * default preference store, looks for the VideoOption whose id matches, and posts it to
 * videoOption. If no option matches, it falls back to IN_APP.
 */
package com.fennelia.pam.ui.myplan.account.video;

import androidx.lifecycle.MutableLiveData;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.ui.common.BaseViewModel;

import preferences.PreferenceStore;

import videooptions.VideoOption;

public final class VideoOptionsViewModel extends BaseViewModel {
    public final MutableLiveData<VideoOption> videoOption = new MutableLiveData<>();

    public VideoOptionsViewModel() {
        PamApplication pamApplication = PamApplication.instance;
        // A missing key reads as 0, so with no saved choice the option with id 0 is picked if one
        // exists.
        Integer savedOption = Integer.valueOf(PreferenceStore.getDefault(PamApplication.Companion.getContext()).getInt("PREF_KEY_VIDEO_OPTION", 0));
        VideoOption[] options = VideoOption.values();
        int index = 0;
        VideoOption selected = null;
        // This is a linear scan in declaration order; the first option whose id matches wins.
        while (true) {
            if (index >= options.length) {
                break;
            }
            VideoOption option = options[index];
            boolean matches = false;
            if (savedOption != null) {
                int optionId = option.id;
                if (savedOption != null && optionId == savedOption.intValue()) {
                    matches = true;
                }
            }
            if (matches) {
                selected = option;
                break;
            }
            index++;
        }
        // Reached when no id matches. For example, a stored 7 with no option of id 7 ends up here.
        if (selected == null) {
            selected = VideoOption.IN_APP;
        }
        this.videoOption.i(selected);
    }
}
