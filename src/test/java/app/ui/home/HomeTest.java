/*
 * Drives the Home tab through a full program start under Robolectric and checks it only through
 * what the screen shows. Each test starts with ProgramStart.start. It then calls waitUntil, which
 * runs the main looper until a condition on shownTexts holds, so assertions see the feed after its
 * load has been posted back. The failure cases first drop the repository's static cached responses
 * with forgetCached. They then load inside AppStart.whileServerDown, so the request reaches a
 * stopped server instead of being answered from the cache.
 */
package app.ui.home;

import static app.ui.home.ProgramStart.forgetCached;
import static app.ui.home.ProgramStart.shownTexts;
import static app.ui.home.ProgramStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fennelia.pam.AppStart;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.MainActivity;

import java.util.Arrays;
import java.util.List;

import app.home.repository.HomeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Home tab as the program opens it: feed, error and retry, likes, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest {

    /**
     * Texts are searched only in the fragment container, so they come from the current tab's
     * content rather than the whole window.
     */
    private static View screen(MainActivity main) {
        return main.findViewById(R.id.main_fragment_container);
    }

    /**
     * The recipe title marks that the feed has loaded and its rows are bound. waitUntil then idles
     * 400 ms more, so later reads see settled views.
     */
    private static MainActivity startOnFeed() {
        MainActivity main = ProgramStart.start();
        waitUntil(() -> shownTexts(screen(main)).contains("Chickpea Curry"));
        return main;
    }

    @Test
    public void feedShowsGroupsOfCardsInTheirAppearances() {
        MainActivity main = startOnFeed();
        List<String> texts = shownTexts(screen(main));
        // Passing the text list as the message prints everything shown when an expected text is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Good morning!", "Today's pick from Pam", "Chickpea Curry", "From the blog", "Building a Morning Routine")));
        View hero = main.findViewById(R.id.item_home_card_layout_main);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.item_home_group_recyclerview);
        // findViewById returns the first group's list. Its row 0 must use the hero view type, the
        // layout that holds item_home_card_layout_main.
        assertEquals(R.id.fast_adapter_home_hero_id, cards.getAdapter().getItemViewType(0));
        assertTrue(hero.isShown());
    }

    @Test
    public void failedLoadShowsTheErrorStateAndRetryLoadsTheFeed() {
        // The cache is static, so without this a feed cached by an earlier test in the same JVM
        // would be shown and no error would appear.
        forgetCached(HomeRepository.class);
        // A one-element array lets the lambda hand back the started activity, since a Java lambda
        // can capture only effectively final locals.
        MainActivity[] main = new MainActivity[1];
        AppStart.whileServerDown(() -> {
            main[0] = ProgramStart.start();
            // A toast is the sign that the load failed. The error layout is checked afterwards,
            // once whileServerDown has started the server again.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        View error = main[0].findViewById(R.id.layout_error_title);
        assertTrue(error.isShown());
        assertFalse(shownTexts(screen(main[0])).contains("Chickpea Curry"));

        // The error layout's retry text (its binding_2 view) calls clearError.
        ((ViewGroup) error.getParent()).getChildAt(1).performClick();
        // The server is running again here, so the retry's load succeeds and the feed replaces the
        // error state.
        waitUntil(() -> shownTexts(screen(main[0])).contains("Chickpea Curry"));
        assertFalse(error.isShown());
    }

    @Test
    public void likingARecipeCardCountsUpAndTheStoredLikeShowsOnTheNextStart() {
        MainActivity main = startOnFeed();
        TextView likes = main.findViewById(R.id.item_home_card_likes_count);
        String before = likes.getText().toString();
        // The wait compares against the earlier text rather than a fixed number, because the
        // starting count comes from the server's data.
        main.findViewById(R.id.item_home_card_favorite).performClick();
        waitUntil(() -> !likes.getText().toString().equals(before));
        // For example, a count of 12 before the click must read 13 afterwards.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));

        // A second start builds a new MainActivity, so the like can only come from stored state,
        // not from the first activity's views.
        MainActivity again = startOnFeed();
        LottieAnimationView heart = again.findViewById(R.id.item_home_card_favorite_animation);
        // A fully played heart animation, progress 1, is how the card shows a recipe that is
        // already liked.
        waitUntil(() -> heart.getProgress() == 1f);

        // Clicking again removes the like, and the count goes back to the value read before the
        // first click.
        again.findViewById(R.id.item_home_card_favorite).performClick();
        TextView againLikes = again.findViewById(R.id.item_home_card_likes_count);
        waitUntil(() -> againLikes.getText().toString().equals(before));
    }

    @Test
    public void pullToRefreshReloadsTheFeed() {
        MainActivity main = startOnFeed();
        SwipeRefreshLayout swipe = ProgramStart.find(screen(main), SwipeRefreshLayout.class);
        // The cache is cleared after the feed has loaded, so the refresh below goes to the stopped
        // server.
        forgetCached(HomeRepository.class);
        AppStart.whileServerDown(() -> {
            // pull sets the refreshing flag itself, and the wait ends when the failed load clears
            // it.
            ProgramStart.pull(swipe);
            waitUntil(() -> !swipe.isRefreshing());
        });
        // A failed refresh does not keep the earlier feed items on screen.
        assertFalse(shownTexts(screen(main)).contains("Chickpea Curry"));
        ProgramStart.pull(swipe);
        waitUntil(() -> shownTexts(screen(main)).contains("Chickpea Curry"));
    }
}
