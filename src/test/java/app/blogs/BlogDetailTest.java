/*
 * Robolectric tests that start the app, open a blog from the Blogs tab and check the detail
 * screen. row switches to the Blogs tab and waits for the blog's row. open clicks that row,
 * catches the intent it starts and builds the detail activity from it, because Robolectric records
 * a started activity rather than launching it. The subscriber test adds a billing purchase and
 * must remove it, and wait for the purchase state to settle, before the next test runs.
 */
package app.blogs;

import static app.ui.home.ProgramStart.shownTexts;
import static app.ui.home.ProgramStart.viewWithText;
import static app.ui.home.ProgramStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.fennelia.pam.AppStart;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.blogs.detail.BlogDetailActivity;
import com.fennelia.pam.ui.common.MainActivity;

import java.util.Collections;
import java.util.List;

import app.billing.listener.IapManager;
import app.ui.home.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening a blog from the Blogs tab: the detail, the premium gate for unpaid users, an unknown id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BlogDetailTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /** The Blogs tab's row of this blog. */
    private static View row(MainActivity main, String title) {
        main.findViewById(R.id.bottom_nav_action_blogs).performClick();
        // Polls until a view with the title appears in the fragment container, since the list is
        // not filled at once.
        waitUntil(() -> viewWithText(main.findViewById(R.id.main_fragment_container), title) != null);
        return ProgramStart.rowOf(viewWithText(main.findViewById(R.id.main_fragment_container), title));
    }

    /** Taps the row of this blog in the Blogs tab and opens the detail screen it starts. */
    private BlogDetailActivity open(String title) {
        return open(ProgramStart.start(), title);
    }

    private BlogDetailActivity open(MainActivity main, String title) {
        View row = row(main, title);
        // Clearing first makes the next started activity the one this click starts, not one left
        // over from start-up.
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through creation to resume with the captured intent and its
        // extras.
        BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();
        // The title appearing shows that the content has loaded.
        waitUntil(() -> shownTexts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    private static View premiumOverlay(BlogDetailActivity detail) {
        return detail.findViewById(R.id.layout_premium_content_see_your_options);
    }

    @Test
    public void rowTapOpensTheBlogWithBodyGalleryTagsTipAndRelatedCards() {
        BlogDetailActivity detail = open(BlogsTest.SLEEP);
        // The related card may show later than the title, so this waits for it before collecting
        // the texts.
        waitUntil(() -> shownTexts(detail.getWindow().getDecorView()).contains(BlogsTest.ROUTINE));
        List<String> texts = shownTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Coach", "Pam's tip", BlogsTest.ROUTINE)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Good sleep starts hours before bedtime.")));
        // The gallery pager holds two pages, and its tab layout is shown.
        assertEquals(2, ((ViewPager2) detail.findViewById(R.id.gallery_viewpager)).getAdapter().getItemCount());
        assertTrue(detail.findViewById(R.id.gallery_tab_layout).isShown());
        assertFalse(premiumOverlay(detail).isShown());
    }

    @Test
    public void premiumBlogShowsTheOverlayToAnUnpaidUserAndItsButtonOpensTheSubscriptions() {
        // No purchase is set, so the routine blog is expected behind the premium overlay.
        BlogDetailActivity detail = open(BlogsTest.ROUTINE);
        assertTrue(premiumOverlay(detail).isShown());
        shadowOf(app).clearNextStartedActivities();
        premiumOverlay(detail).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // The overlay button opens the Play Store subscriptions page as a view intent.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    @Test
    public void subscriberSeesNoLockAndNoOverlay() throws Exception {
        // The test purchase makes the user entitled to the subscription once the app queries
        // purchases, which the wait below checks.
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\": \"subscription_monthly\", \"purchaseToken\": \"token-1\"}", "signature"));
        try {
            MainActivity main = ProgramStart.start();
            waitUntil(() -> IapManager.INSTANCE.isEntitled(Collections.singletonList("app-subscription")));
            // For a subscriber the lock icon is INVISIBLE, so it keeps its space in the row rather
            // than being gone.
            assertEquals(View.INVISIBLE, row(main, BlogsTest.ROUTINE).findViewById(R.id.item_blogs_locked).getVisibility());
            assertFalse(premiumOverlay(open(main, BlogsTest.ROUTINE)).isShown());
        } finally {
            // The cleanup runs even when an assertion fails, so later tests do not start entitled.
            BillingClient.clearTestPurchases();
            // The refresh count from before the cleanup, used below to notice when a later
            // purchase query has ended.
            int refreshes = IapManager.INSTANCE.getRefreshCount().getValue();
            // Queries again on each pass until the entitlement is gone.
            waitUntil(() -> {
                IapManager.INSTANCE.queryPurchases();
                return !IapManager.INSTANCE.isEntitled(Collections.singletonList("app-subscription"));
            });
            // Lets the purchase query end (its token refresh reports back on the main thread), so
            // the next test's queries are not skipped as still running.
            waitUntil(() -> IapManager.INSTANCE.getRefreshCount().getValue() > refreshes);
            AppStart.settle(200);
        }
    }

    @Test
    public void unknownBlogShowsTheErrorState() {
        ProgramStart.start();
        // Opens the detail directly with an id that matches no blog, after the app has started.
        BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class,
                new Intent(app, BlogDetailActivity.class).putExtra("content_id", "no-such-blog")).setup().get();
        waitUntil(() -> detail.findViewById(R.id.layout_error_title).isShown());
        // The error state hides the normal title.
        assertFalse(detail.findViewById(R.id.title_view).isShown());
    }
}
