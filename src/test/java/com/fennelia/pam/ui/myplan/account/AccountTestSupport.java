package com.fennelia.pam.ui.myplan.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.fennelia.pam.R;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.billing.listener.IapManager;
import com.fennelia.pam.AppStart;

/** Shared by the account screens' tests: the stand-in server, waiting, the hosted binding. */
public final class AccountTestSupport {
    /**
     * Set by startServer; null until that has run.
     */
    private static String apiUrl;

    private AccountTestSupport() {
    }

    /** The one stand-in server of the whole run (the app keeps its first base URL and cached answers). */
    public static synchronized void startServer() {
        // Every test class calls this; the base URL it returns is kept for apiUrl.
        apiUrl = AppStart.startServer();
    }

    public static String apiUrl() {
        return apiUrl;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten seconds; past that the assertion fails the test with "timed out" instead of hanging
        // it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Answers from server threads are posted to the main looper and only run when it is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the server threads time between checks instead of spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** The binding of the fragment that a host activity put in its generic container. */
    public static <T extends ViewDataBinding> T hostedBinding(FragmentActivity activity) {
        // Idling first lets the host's fragment transaction finish; without a fragment in the
        // container this throws.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_generic_fragment_container);
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    public static Intent nextStartedActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest started intent off the queue; null when none is left.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /**
     * The billing stand-in reports a bought monthly subscription from now on; the app learns it
     * the way it does on every resume, by querying purchases.
     */
    public static void giveSubscription() throws Exception {
        // Must precede the query below, or a query stuck from an earlier test would skip it.
        releaseStaleQuery();
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, new Purchase(
                "{\"productId\":\"subscription_monthly\",\"purchaseToken\":\"token-1\"}", ""));
        // A query is skipped while an earlier one (each resume starts one) is still running.
        waitUntil(() -> {
            // Retried on every pass: a query that starts while another runs is skipped.
            IapManager.INSTANCE.queryPurchases();
            return !IapManager.purchases.isEmpty();
        });
    }

    /**
     * IapManager lives for the whole JVM, but each test's main looper is wiped at its end: a query
     * started by an earlier test that was waiting for the main thread never ends and would block
     * every later query. The app's process never drops its looper, so only tests need this.
     */
    private static void releaseStaleQuery() {
        try {
            // Looked up by name, so renaming the field in IapManager fails here at run time.
            Field inProgress = IapManager.class.getDeclaredField("queryInProgress");
            inProgress.setAccessible(true);
            ((AtomicBoolean) inProgress.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * AndroidViewModelFactory keeps the first Application it was given for the whole JVM, so view
     * models of later tests would get an earlier test's Application (and its preferences).
     */
    public static void forgetEarlierApplication() {
        try {
            // A private AndroidX field; a library that renames it makes this throw.
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // Static field, so no instance is passed; the next factory request builds a new one
            // with the current Application.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The reverse of giveSubscription: the wait ends only once a query reports no purchases.
     */
    public static void clearPurchases() {
        releaseStaleQuery();
        BillingClient.clearTestPurchases();
        waitUntil(() -> {
            IapManager.INSTANCE.queryPurchases();
            return IapManager.purchases.isEmpty();
        });
    }
}
