/*
 * Checks when a program start shows the newsletter prompt. The decision depends on two default
 * shared preferences: when the prompt was last shown and whether the user signed up. Each test
 * writes these preferences, then promptOnStart starts the program and waits 1500 ms. It then reads
 * the latest AlertDialog, which is null when no prompt appeared.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The newsletter prompt when the Home tab opens, by its preferences and the configuration. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterPromptTest {
    /**
     * The tests seed these keys before the start and read them afterwards to see what the prompt
     * logic stored.
     */
    private static final String SIGNED_UP = "PREF_KEY_SIGNED_UP_FOR_NEWSLETTER";
    private static final String LAST_SHOWN = "PREF_KEY_LAST_NEWSLETTER_DIALOG_TIMESTAMP";

    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Starts the program and gives the Home tab's newsletter task time to decide. */
    private AlertDialog promptOnStart() {
        ProgramStart.start();
        AppStart.settle(1500);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void promptShowsOnceTheWaitingPeriodHasPassedAndSignUpOpensTheNewsletter() {
        // A last-shown time of 1 ms after the epoch lies beyond any waiting period, so the prompt
        // is due.
        prefs.edit().putLong(LAST_SHOWN, 1L).apply();
        AlertDialog prompt = promptOnStart();
        assertTrue(prompt.isShowing());
        // Showing the prompt stores a new time, which restarts the wait.
        assertNotEquals(1L, prefs.getLong(LAST_SHOWN, 0));

        // Clears the activities started during launch, so the next started activity is the one
        // opened by the button.
        shadowOf(app).clearNextStartedActivities();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().endsWith("/pages/newsletter"));
        assertTrue(prefs.getBoolean(SIGNED_UP, false));
    }

    @Test
    public void noPromptOnTheFirstRunButTheWaitStarts() {
        // With no stored time no prompt appears, but a time is written, so the waiting period
        // begins on the first run.
        assertNull(promptOnStart());
        assertTrue(prefs.getLong(LAST_SHOWN, 0) > 0);
    }

    @Test
    public void noPromptWithinTheWaitingPeriod() {
        // A last-shown time of now means the waiting period has not passed.
        prefs.edit().putLong(LAST_SHOWN, System.currentTimeMillis()).apply();
        assertNull(promptOnStart());
    }

    @Test
    public void noPromptOnceSignedUp() {
        prefs.edit().putLong(LAST_SHOWN, 1L).putBoolean(SIGNED_UP, true).apply();
        assertNull(promptOnStart());
        // For a signed-up user the stored time stays at 1; nothing is stamped.
        assertEquals(1L, prefs.getLong(LAST_SHOWN, 0));
    }
}
