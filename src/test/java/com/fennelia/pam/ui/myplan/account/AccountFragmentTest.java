/*
 * Hosts an AccountFragment directly in a bare FragmentActivity and checks its rows. The test
 * server is started once for the class because the newsletter row's visibility depends on the
 * configuration it serves. That row turns visible only after the answer arrives, hence the wait.
 * The second test clicks each row in turn and reads the intent it started through
 * nextStartedActivity. That helper idles the main looper and pops one intent at a time, so each
 * check sees only the intent of the click just made.
 */
package com.fennelia.pam.ui.myplan.account;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.nextStartedActivity;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fennelia.pam.ui.legal.DisclaimersActivity;
import com.fennelia.pam.ui.legal.PrivacyPolicyActivity;
import com.fennelia.pam.ui.legal.TermsAndConditionsActivity;
import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemActivity;
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterActivity;
import com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentAccountBinding;
import app.ui.myplan.account.AccountFragment;

/** The account page: its version text, the newsletter row from the configuration, each row's action. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @BeforeClass
    public static void server() {
        // This must run before any page opens, since the newsletter row waits on the server's
        // configuration.
        AccountTestSupport.startServer();
    }

    private static FragmentAccountBinding openAccountPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        // android.R.id.content is the activity's own content root, so no host layout is needed.
        // commitNow runs the transaction at once, so requireView succeeds on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // getBinding returns the binding already attached to the fragment's root view rather than
        // inflating a new one.
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    @Test
    public void showsVersionAndTheNewsletterRowWhenConfigured() {
        FragmentAccountBinding binding = openAccountPage();
        // The view named emailLabel carries the version text.
        assertEquals("Version 1.0", binding.emailLabel.getText().toString());
        // The configuration of the server stand-in has a newsletter url.
        waitUntil(() -> binding.subscriptionLabel.getVisibility() == View.VISIBLE);
        // The test-tools row belongs to the rc flavour only.
        assertEquals(View.GONE, binding.privacyLabel.getVisibility());
    }

    @Test
    public void eachRowStartsItsScreen() {
        FragmentAccountBinding binding = openAccountPage();
        // The binding's field names don't match the rows' jobs; each row's label does.
        assertOpens(binding.notificationsLabel, "Measurement system", MeasurementSystemActivity.class);
        // Each assertOpens consumes exactly one started intent, so an extra or missing start
        // shifts every later check.
        assertOpens(binding.newsletterLabel, "My subscription", MySubscriptionActivity.class);
        assertOpens(binding.subscriptionLabel, "Newsletter", NewsletterActivity.class);
        assertOpens(binding.measurementLabel, "Disclaimers", DisclaimersActivity.class);
        assertOpens(binding.debugLabel, "Terms and conditions", TermsAndConditionsActivity.class);
        assertOpens(binding.rateLabel, "Privacy policy", PrivacyPolicyActivity.class);

        assertEquals("Notifications", binding.termsLabel.getText().toString());
        binding.termsLabel.performClick();
        Intent settings = nextStartedActivity();
        // The notifications row starts an action intent for the system's per-app notification
        // settings. The app's package is passed in the standard APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals("com.fennelia.pam", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        assertEquals("Rate the app", binding.logoutLabel.getText().toString());
        binding.logoutLabel.performClick();
        // The rate row opens a market: URI built from the app's package id.
        assertEquals("market://details?id=com.fennelia.pam", nextStartedActivity().getDataString());

        // The test tools stay behind the flavour check as written.
        binding.privacyLabel.performClick();
        // null means the click started no activity at all.
        assertNull(nextStartedActivity());
    }

    private static void assertOpens(TextView row, String label, Class<?> screen) {
        // The label is checked before the click, so a failure names the row by its visible text.
        assertEquals(label, row.getText().toString());
        row.performClick();
        assertEquals(screen.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
