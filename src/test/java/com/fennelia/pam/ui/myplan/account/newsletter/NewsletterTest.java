/*
 * Opens NewsletterActivity with the test server running and checks the sign-up button and the URL
 * rules of UtilityFunctions.openNewsletterSignUp. The button's page comes from the configuration
 * the server serves, so the first test waits until some activity has been started rather than
 * checking right after the click. Each test starts the server and clears the default preferences,
 * so the signed-up flag starts unset.
 */
package com.fennelia.pam.ui.myplan.account.newsletter;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.nextStartedActivity;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.ui.myplan.account.AccountTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.UtilityFunctions;
import app.databinding.FragmentNewsletterBinding;

/** Sign-up opens the configuration's newsletter page and records it; a bad url only toasts. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().clear().commit();
    }

    @Test
    public void signUpOpensTheConfiguredPageAndRecordsIt() {
        NewsletterActivity activity = Robolectric.buildActivity(NewsletterActivity.class).setup().get();
        FragmentNewsletterBinding binding = hostedBinding(activity);
        binding.actionButton.performClick();

        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] opened = new Intent[1];
        // Each poll idles and pops a started intent, and the first non-null one is kept.
        waitUntil(() -> (opened[0] = nextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The expected page is derived from the API URL: a base ending in /v1/ becomes one ending
        // in /pages/newsletter.
        assertEquals(AccountTestSupport.apiUrl().replace("/v1/", "/pages/newsletter"), opened[0].getDataString());
        // The false default makes a missing key fail the check.
        assertTrue(prefs.getBoolean("PREF_KEY_SIGNED_UP_FOR_NEWSLETTER", false));
    }

    @Test
    public void urlRules() {
        // Callers pass their activity.
        NewsletterActivity activity = Robolectric.buildActivity(NewsletterActivity.class).setup().get();
        // A blank url starts nothing and shows a toast instead.
        UtilityFunctions.INSTANCE.openNewsletterSignUp(activity, " ");
        assertNull(nextStartedActivity());
        assertEquals("This link is not valid.", ShadowToast.getTextOfLatestToast());

        // A url without a scheme gets https.
        UtilityFunctions.INSTANCE.openNewsletterSignUp(activity, "example.com/news");
        assertEquals("https://example.com/news", nextStartedActivity().getDataString());
    }
}
