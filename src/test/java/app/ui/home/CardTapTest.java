/*
 * Taps Home feed cards under Robolectric and checks what each tap starts. A started activity is
 * read from the shadow application's queue of started intents, which is cleared first so each read
 * sees only the latest tap. The tall window qualifier lets more of the feed be laid out at once,
 * which the lookups by text rely on. Some tests click real card views found by walking up from a
 * shown text to the card root. Others build a card from a small Gson JSON and call
 * CardClickListener directly, so every reference type can be tried without a matching feed item.
 * Purchases are checked through IapManager's callback and entitlement instead of a started
 * activity.
 */
package app.ui.home;

import static app.ui.home.ProgramStart.shownTexts;
import static app.ui.home.ProgramStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.R;
import com.google.gson.Gson;
import com.fennelia.pam.data.home.objects.Card;
import com.fennelia.pam.data.home.objects.Reference;
import com.fennelia.pam.ui.blogs.detail.BlogDetailActivity;
import com.fennelia.pam.ui.common.MainActivity;
import com.fennelia.pam.ui.iap.InAppPurchaseActivity;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity;

import java.util.Collections;

import app.billing.listener.IapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Taps on Home cards: which target opens what, add-to-planner on entitled cards, buying a virtual good; the premium banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CardTapTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Blocks until the feed shows its expected headline, so the cards are laid out before a test
     * looks for them.
     */
    private static MainActivity startOnFeed() {
        MainActivity main = ProgramStart.start();
        waitUntil(() -> shownTexts(main.findViewById(R.id.main_fragment_container)).contains("Move with Pam"));
        return main;
    }

    private static Fragment home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /** Taps the body of a card with this reference in the Home tab. */
    private Intent tap(MainActivity main, Reference reference) {
        // Gson's fromJson on a string reads leniently, so the unquoted names and single quotes
        // parse. Only the reference set below changes between taps.
        Card card = new Gson().fromJson("{appearance: 'hero', contentType: 'recipe', content: {headline: 'Card'}}", Card.class);
        card.setReference(reference);
        shadowOf(app).clearNextStartedActivities();
        // Returns null when the tap starts no activity.
        new CardClickListener(0, null, new CardItem(main, home(main), card)).onClick(null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappingFeedCardsOpensTheRecipeAndTheBlog() {
        MainActivity main = startOnFeed();
        shadowOf(app).clearNextStartedActivities();
        // The first card root found is the first feed card, which opens a recipe with its id in
        // content_id.
        main.findViewById(R.id.item_home_card_layout_main).performClick();
        Intent recipe = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("11111111-0000-4000-8000-000000000003", recipe.getStringExtra("content_id"));

        View blogCard = ProgramStart.viewWithText(main.findViewById(R.id.main_fragment_container), "Building a Morning Routine");
        // Walks up from the text view to its card root, so the click reaches the card's own
        // listener.
        while (blogCard.getId() != R.id.item_home_card_layout_main) {
            blogCard = (View) blogCard.getParent();
        }
        blogCard.performClick();
        Intent blog = shadowOf(app).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("22222222-0000-4000-8000-000000000003", blog.getStringExtra("content_id"));
    }

    @Test
    public void eachCardTargetOpensItsScreen() {
        MainActivity main = startOnFeed();
        Intent external = tap(main, new Reference(null, null, "external", "example.com/news", null));
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://example.com/news", external.getDataString());
        assertEquals("http://example.com", tap(main, new Reference(null, null, "external", "http://example.com", null)).getDataString());

        // A blank link starts nothing and shows the invalid URL toast.
        assertNull(tap(main, new Reference(null, null, "external", " ", null)));
        assertEquals(app.getString(R.string.error_invalid_url), ShadowToast.getTextOfLatestToast());

        // A workout reference opens its link value as a YouTube watch address.
        Intent video = tap(main, new Reference("w1", null, "workout", "stub-video-abs", null));
        assertEquals("https://www.youtube.com/watch?v=stub-video-abs", video.getDataString());
        assertEquals(RecipeDetailActivity.class.getName(),
                tap(main, new Reference("r1", null, "recipe", null, null)).getComponent().getClassName());
        assertEquals(BlogDetailActivity.class.getName(),
                tap(main, new Reference("b1", null, "blog-post", null, null)).getComponent().getClassName());
        // An unknown content type starts nothing.
        assertNull(tap(main, new Reference("x", null, "unknown", null, null)));
    }

    @Test
    public void addToPlannerShowsOnlyOnEntitledCardsAndOpensThePlanDialog() {
        MainActivity main = startOnFeed();
        View screen = main.findViewById(R.id.main_fragment_container);
        // The first add-to-planner button belongs to the first card, and it stays invisible there.
        View premiumRecipe = main.findViewById(R.id.item_home_card_add_to_planner);
        assertEquals(View.INVISIBLE, premiumRecipe.getVisibility());

        View freeWorkout = ProgramStart.viewWithText(screen, "10 Minute Full Body");
        while (freeWorkout.getId() != R.id.item_home_card_layout_main) {
            freeWorkout = (View) freeWorkout.getParent();
        }
        View add = freeWorkout.findViewById(R.id.item_home_card_add_to_planner);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // The dialog is a child of the Home fragment. waitUntil polls until its tag appears.
        waitUntil(() -> home(main).getChildFragmentManager().findFragmentByTag("AddToWorkoutPlanDialog") != null);
    }

    @Test
    public void buyingAVirtualGoodGoesToBillingWhichAnswersUnpaid() {
        MainActivity main = startOnFeed();
        View offer = ProgramStart.viewWithText(main.findViewById(R.id.main_fragment_container), "Unlock all recipes and workouts");
        while (offer.getId() != R.id.item_home_card_layout_main) {
            offer = (View) offer.getParent();
        }
        TextView price = offer.findViewById(R.id.item_home_card_button);
        assertEquals("Try premium €4.99", price.getText().toString());

        // a touch on the price button reaches the card, which starts the purchase
        int[] card = new int[2];
        int[] button = new int[2];
        offer.getLocationInWindow(card);
        price.getLocationInWindow(button);
        // The button's window position minus the card's, plus half the button's size, gives the
        // button centre in the card's coordinates. A card at (0, 100) and a 120 by 40 button at
        // (20, 300) give (80, 320).
        float x = button[0] - card[0] + price.getWidth() / 2f;
        float y = button[1] - card[1] + price.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 apart, make a tap sent to the card rather than to
        // the button.
        offer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        offer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click that the touch posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase starts with a ToastMessageHandler as callback, and the subscription stays
        // unentitled.
        assertTrue(IapManager.INSTANCE.getPurchaseCallback() instanceof ToastMessageHandler);
        assertFalse(IapManager.INSTANCE.isEntitled(Collections.singletonList("app-subscription")));
    }

    @Test
    public void premiumBannerOpensThePurchaseScreen() {
        MainActivity main = startOnFeed();
        shadowOf(app).clearNextStartedActivities();
        // The banner is found by its text and clicked directly.
        ProgramStart.viewWithText(main.findViewById(R.id.main_fragment_container), "Go premium").performClick();
        assertEquals(InAppPurchaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
