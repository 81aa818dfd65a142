/*
 * Opens the full list for a home section's content type when the section is tapped. The group's
 * content type slug is matched against ContentType, and the matching ordinal opens the blogs,
 * recipes or workouts list on the hosting MainActivity. Nothing happens if the fragment has no
 * activity, the activity is not a MainActivity, or no slug matches.
 */
package app.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.ContentType;
import com.fennelia.pam.ui.common.MainActivity;

public final class SectionClickListener implements View.OnClickListener {
    public final HomeGroupItem item;

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = this.item.fragment.getActivity();
        // Null when the host is not a MainActivity, which makes each open call below a no-op.
        MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
        String contentType = this.item.group.getContentType();
        ContentType[] values = ContentType.values();
        ContentType matchedType = null;
        int index = 0;
        while (true) {
            // Only the first three constants are checked. A slug equal to none of them leaves
            // matchedType null.
            if (index >= 3) {
                break;
            }
            ContentType candidate = values[index];
            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.slug, contentType)) {
                matchedType = candidate;
                break;
            }
            index++;
        }
        if (matchedType != null) {
            // Ordinal 0 opens blogs, 1 opens recipes and 2 opens workouts.
            int ordinal = matchedType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 && mainActivity != null) {
                        mainActivity.openWorkoutsList(v);
                    }
                } else if (mainActivity != null) {
                    mainActivity.openRecipesList(v);
                }
            } else if (mainActivity != null) {
                mainActivity.openBlogsList(v);
            }
        }
    }

    public SectionClickListener(HomeGroupItem item) {
        this.item = item;
    }
}
