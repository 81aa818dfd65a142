/*
 * Opens each legal activity with Robolectric and reads the binding of the fragment it hosts
 * through hostedBinding. assertShows checks the title view, then checks that the rendered body
 * starts with the title, contains the given sentence and has no "# " left. The one test runs it
 * for the three documents.
 */
package com.fennelia.pam.ui.legal;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.LegalBase;

/** Each legal screen shows its title and the markdown of the asset its string names. */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentTest {

    private static void assertShows(Class<? extends Activity> screen, String title, String firstSentence) {
        // screen is typed as Activity, but hostedBinding needs the support fragment manager. A
        // screen that is not a FragmentActivity fails here with a ClassCastException.
        LegalBase binding = hostedBinding((androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(screen).setup().get());
        assertEquals(title, binding.title.getText().toString());
        // Passing body as the assertion message prints the rendered text when the check fails.
        String body = binding.body.getText().toString();
        // Rendered, not raw: the heading's markup is gone.
        assertTrue(body, body.startsWith(title) && body.contains(firstSentence) && !body.contains("# "));
    }

    @Test
    public void documentsShowTheirAssets() {
        assertShows(DisclaimersActivity.class, "Disclaimers", "not medical advice");
        assertShows(TermsAndConditionsActivity.class, "Terms and conditions", "you agree to these terms");
        assertShows(PrivacyPolicyActivity.class, "Privacy policy", "We collect only the data");
    }
}
