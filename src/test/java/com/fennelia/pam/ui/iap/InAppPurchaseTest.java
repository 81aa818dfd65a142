/*
 * Opens InAppPurchaseActivity, reaches the InAppPurchaseFragment in its generic container and that
 * fragment's view model. It then checks, in order: the prices the billing client reports, the two
 * legal links in the footer text, a monthly purchase that ends without buying anything, and the
 * error toast for a flow started without details. Prices arrive asynchronously, so the first check
 * goes through waitUntil, which keeps idling the main looper until the monthly text appears. Every
 * later step relies on that load having finished.
 */
package com.fennelia.pam.ui.iap;

import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.hostedBinding;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.nextStartedActivity;
import static com.fennelia.pam.ui.myplan.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.legal.PrivacyPolicyActivity;
import com.fennelia.pam.ui.legal.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.billing.listener.IapManager;
import app.databinding.FragmentIapBinding;
import ui.iap.InAppPurchaseFragment;

/** The purchase screen: prices from the billing stand-in, the legal links, a purchase that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {

    @Test
    public void pricesLinksAndAnUnpaidPurchase() {
        InAppPurchaseActivity activity = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        FragmentIapBinding binding = hostedBinding(activity);
        InAppPurchaseFragment fragment = (InAppPurchaseFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_generic_fragment_container);
        // Taken from the fragment so the test can read isRefreshing and call launchPurchaseFlow
        // directly.
        InAppPurchaseViewModel model = (InAppPurchaseViewModel) fragment.getViewModel();

        waitUntil(() -> "€4.99 / month".equals(binding.monthlyButton.getText().toString()));
        // There is no second wait, because the yearly text is expected once the monthly one has
        // arrived.
        assertEquals("€39.99 / year", binding.yearlyButton.getText().toString());
        // 39.99 a year spread over twelve months.
        assertEquals("Only €3.33 a month", binding.yearlyDiscountText.getText().toString());

        Spanned links = (Spanned) binding.fragmentIapTermsAndPrivacyPolicy.getText();
        // The test treats span 0 as the terms link and span 2 as the privacy link. Span 1 is not
        // clicked.
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(binding.fragmentIapTermsAndPrivacyPolicy);
        // nextStartedActivity idles and then pops one started intent, so each click is checked
        // against its own intent.
        assertEquals(TermsAndConditionsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        spans[2].onClick(binding.fragmentIapTermsAndPrivacyPolicy);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The billing stand-in answers unpaid: the flow ends, nothing is bought, the screen stays.
        binding.monthlyButton.performClick();
        // Runs the billing flow's callbacks that were posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(model.isRefreshing.getValue());
        // purchases is static and lives for the whole JVM, so an earlier test's purchase would
        // also show up here.
        assertTrue(IapManager.purchases.isEmpty());
        assertFalse(activity.isFinishing());

        // Without details the error path shows its message.
        model.launchPurchaseFlow(null);
        // Comparing against the string resource keeps the check tied to whatever text the app
        // defines.
        assertEquals(activity.getString(R.string.error_billing_service_failure), ShadowToast.getTextOfLatestToast());
    }
}
