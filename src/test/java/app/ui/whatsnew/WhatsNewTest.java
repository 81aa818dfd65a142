/*
 * Checks the rule that opens What's New at program start, and the screen itself. The rule reads
 * two default preferences: whether the user is an existing one, and the last version whose What's
 * New was shown. lastShown seeds both. whatsNewOnStart starts the program and scans the intents
 * MainActivity started for WhatsNewActivity. Robolectric only records started activities, so the
 * test builds the screen from that intent itself.
 */
package app.ui.whatsnew;

import static app.ui.home.ProgramStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.MainActivity;
import com.fennelia.pam.ui.whatsnew.WhatsNewActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.ui.home.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What's New: shown once per update to existing users, a pager of pages with dots and page colours, and its close. */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Starts the program and returns the What's New screen it opened, or null. */
    private Intent whatsNewOnStart() {
        MainActivity main = ProgramStart.start();
        Intent next;
        // Each call removes one recorded intent, so other activities started at launch are skipped
        // and the queue ends up drained.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(WhatsNewActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    private void lastShown(boolean existingUser, int version) {
        prefs.edit().putBoolean("PREF_KEY_EXISTING_USER", existingUser).putInt("PREF_KEY_LAST_WHATS_NEW_VERSION", version).apply();
    }

    @Test
    public void existingUserSeesThePagerOnceAndClosesIt() {
        // A last version of 60 is earlier than the current version, so the screen is due.
        lastShown(true, 60);
        Intent intent = whatsNewOnStart();
        WhatsNewActivity screen = Robolectric.buildActivity(WhatsNewActivity.class, intent).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewpager);
        // The pager's adapter is filled after setup, so the test waits until it holds four pages.
        waitUntil(() -> pager.getAdapter().getItemCount() == 4);
        assertNotNull(ProgramStart.viewWithText(pager, app.getString(R.string.whats_new_page1_title)));
        DotsIndicator dots = screen.findViewById(R.id.view_pager_indicator);
        // The indicator's first child holds one dot per page, so its child count equals the page
        // count.
        assertEquals(4, ((ViewGroup) dots.getChildAt(0)).getChildCount());
        // Jumps without animation to the third page. Both the selected dot and the status bar then
        // take that page's colour, workout_main.
        pager.setCurrentItem(2, false);
        waitUntil(() -> dots.getSelectedDotColor() == ContextCompat.getColor(app, R.color.workout_main));
        assertEquals(ContextCompat.getColor(app, R.color.workout_main), screen.getWindow().getStatusBarColor());

        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
        // Closing stores 70, the current version, so the next start finds nothing to show.
        assertEquals(70, prefs.getInt("PREF_KEY_LAST_WHATS_NEW_VERSION", 0));
        assertNull(whatsNewOnStart());
    }

    @Test
    public void versionRuleShowsItOnlyToExistingUsersFromAnEarlierVersion() {
        // A clean first run shows nothing but marks the user as existing, so a later version will
        // show the screen.
        assertNull(whatsNewOnStart());
        assertTrue(prefs.getBoolean("PREF_KEY_EXISTING_USER", false));

        // 69 is below 70 and opens the screen; 70 equals the current version and does not.
        lastShown(true, 69);
        assertTrue(whatsNewOnStart() != null);
        lastShown(true, 70);
        assertNull(whatsNewOnStart());
    }
}
