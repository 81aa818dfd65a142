/*
 * Drives the subscription screen under Robolectric: each test builds and sets up the activity,
 * takes the binding of its hosted layout, clicks one of its views and checks the next intent the
 * app started. An @After hook clears the purchases given through AccountTestSupport after every
 * test, so the next test starts with none.
 */
package com.fennelia.pam.ui.myplan.account.subscription;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.nextStartedActivity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fennelia.pam.ui.myplan.account.AccountTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentMySubscriptionBinding;

/** Manage opens the store's subscription page (with the SKU once a purchase is known); contact writes a mail. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionTest {

    private static FragmentMySubscriptionBinding open() {
        return hostedBinding(Robolectric.buildActivity(MySubscriptionActivity.class).setup().get());
    }

    @After
    public void forgetPurchases() {
        AccountTestSupport.clearPurchases();
    }

    @Test
    public void manageWithoutAndWithAPurchase() throws Exception {
        AccountTestSupport.startServer();
        FragmentMySubscriptionBinding binding = open();
        binding.manageSubscriptionButton.performClick();
        assertEquals("https://play.google.com/store/account/subscriptions", nextStartedActivity().getDataString());

        // The same binding is clicked again after the purchase is given, so the manage button
        // reads the purchase when it is clicked, not when the screen was built.
        AccountTestSupport.giveSubscription();
        binding.manageSubscriptionButton.performClick();
        assertEquals("https://play.google.com/store/account/subscriptions?sku=subscription_monthly&package=com.fennelia.pam",
                nextStartedActivity().getDataString());
    }

    @Test
    public void contactWritesToSupport() {
        open().contactText.performClick();
        Intent mail = nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient travels in EXTRA_EMAIL, while the mailto data carries no address after the
        // scheme.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
