/*
 * Opens the test tools screen under Robolectric once before and once after a subscription is
 * given, and reads the token text, the empty-list notice and the purchase list from each binding.
 * Purchases are cleared after each test.
 */
package com.fennelia.pam.ui.myplan.account.testtools;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fennelia.pam.ui.myplan.account.AccountTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.TestToolsBinding;

/** The test tools list the billing stand-in's purchases and the purchase token. */
@RunWith(RobolectricTestRunner.class)
public class TestToolsTest {

    private static TestToolsBinding open() {
        return hostedBinding(Robolectric.buildActivity(TestToolsActivity.class).setup().get());
    }

    @After
    public void forgetPurchases() {
        AccountTestSupport.clearPurchases();
    }

    @Test
    public void listsPurchasesAndTheToken() throws Exception {
        AccountTestSupport.startServer();
        TestToolsBinding binding = open();
        // "None" is the token text shown while no token is known.
        assertEquals("None", binding.tokenView.getText().toString());
        assertEquals(View.VISIBLE, binding.noPurchasesText.getVisibility());

        AccountTestSupport.giveSubscription();
        // A new screen is opened after the purchase is given, and its list is read from that
        // binding, not from the first one.
        TestToolsBinding withPurchase = open();
        assertEquals(View.VISIBLE, withPurchase.purchasesList.getVisibility());
        assertEquals(1, withPurchase.purchasesList.getAdapter().getItemCount());
        // The server stand-in refuses the purchase token request, so there is still none.
        assertEquals("None", withPurchase.tokenView.getText().toString());
    }
}
