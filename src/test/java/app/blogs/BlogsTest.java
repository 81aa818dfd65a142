/*
 * Drives the Blogs tab through the whole app under Robolectric. blogsTab launches the main
 * activity with ProgramStart.start, clicks the blogs item of the bottom navigation and waits until
 * the fragment container holds a BlogsFragment. Rows arrive asynchronously, so each test polls
 * with waitUntil and reads the list through shownTexts on the fragment's recycler view.
 * waitForRows is the shared sync point for every test. The 3000dp-tall screen qualifier gives the
 * recycler views room to lay out many rows at once.
 */
package app.blogs;

import static app.ui.home.ProgramStart.forgetCached;
import static app.ui.home.ProgramStart.shownTexts;
import static app.ui.home.ProgramStart.viewWithText;
import static app.ui.home.ProgramStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.AppStart;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.MainActivity;
import com.fennelia.pam.ui.common.SearchViewModel;

import java.util.Arrays;
import java.util.List;

import app.data.blog.BlogRepository;
import app.databinding.BlogsBinding;
import app.databinding.BlogsSearchBinding;
import app.ui.home.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Blogs tab from the program's start: list and lock icons, empty and error states, search, filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BlogsTest {
    static final String SLEEP = "Five Tips for Better Sleep";
    static final String PROTEIN = "Why Protein Matters";
    static final String ROUTINE = "Building a Morning Routine";

    /**
     * Set by blogsTab and read later by the filter test to look up the dialog fragment; it stays
     * null until blogsTab has run.
     */
    private MainActivity main;

    private BlogsFragment blogsTab() {
        main = ProgramStart.start();
        main.findViewById(R.id.bottom_nav_action_blogs).performClick();
        // The bottom-nav click commits the fragment change later, so casting the container's
        // fragment at once could still return the previous tab.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof BlogsFragment);
        return (BlogsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static List<String> rows(BlogsFragment tab) {
        return shownTexts(tab.binding.recyclerView);
    }

    private static void waitForRows(BlogsFragment tab, String... titles) {
        // Both checks are needed. containsAll alone would pass while extra rows remain, for
        // example all three titles still showing while the test waits for SLEEP alone. The count
        // alone would pass on any three rows. Waiting for SLEEP after the search therefore
        // requires exactly one adapter item.
        waitUntil(() -> rows(tab).containsAll(Arrays.asList(titles)) && tab.binding.recyclerView.getAdapter().getItemCount() == titles.length);
    }

    private static View row(BlogsFragment tab, String title) {
        // rowOf climbs from the matching title view to its whole row, so the row's own lock icon
        // can be looked up.
        return ProgramStart.rowOf(viewWithText(tab.binding.recyclerView, title));
    }

    @Test
    public void listShowsEveryBlogWithALockOnContentTheUserIsNotEntitledTo() {
        BlogsFragment tab = blogsTab();
        waitForRows(tab, ROUTINE, SLEEP, PROTEIN);
        // ROUTINE carries the lock and SLEEP does not. The hidden lock is INVISIBLE rather than
        // GONE, so the icon still takes its layout space.
        assertEquals(View.VISIBLE, row(tab, ROUTINE).findViewById(R.id.item_blogs_locked).getVisibility());
        assertEquals(View.INVISIBLE, row(tab, SLEEP).findViewById(R.id.item_blogs_locked).getVisibility());
        // With rows loaded, neither the empty layout nor the error layout may be on screen.
        assertFalse(tab.binding.blogsEmptyLayout.getRoot().isShown());
        assertFalse(tab.binding.errorLayout.getRoot().isShown());
    }

    @Test
    public void searchLoadsMatchingBlogsAnEmptyResultShowsTheEmptyStateAndSubmittedSearchesJoinTheHistory() {
        BlogsFragment tab = blogsTab();
        waitForRows(tab, ROUTINE, SLEEP, PROTEIN);
        BlogsBinding binding = tab.binding;
        binding.searchInput.requestFocus();
        binding.searchInput.setText("sleep");
        // Sending IME_ACTION_SEARCH stands for pressing the keyboard's search key, which submits
        // the query; only submitted queries reach the history checked at the end.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(tab, SLEEP);

        // Typing without submitting also reloads the list: the test waits for the empty state of
        // "zzz" without any editor action.
        binding.searchInput.setText("zzz");
        waitUntil(() -> binding.blogsEmptyLayout.getRoot().isShown());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        // The search-mode list under the field is empty too while the field holds text.
        assertEquals(0, binding.searchMode.searchRecyclerView.getAdapter().getItemCount());

        ((BlogsSearchBinding) binding).searchIconButton.performClick();
        waitForRows(tab, ROUTINE, SLEEP, PROTEIN);
        assertEquals("", binding.searchInput.getText().toString());

        // the submitted search (not the typed one) is listed under the empty field; an empty search adds nothing
        binding.searchInput.setText("s");
        binding.searchInput.setText("");
        waitUntil(() -> shownTexts(binding.searchMode.searchRecyclerView).equals(List.of("sleep")));
        // Submitting with an empty field reloads every blog, and the history stays the single
        // entry "sleep".
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(tab, ROUTINE, SLEEP, PROTEIN);
        assertEquals(List.of("sleep"), ((SearchViewModel) tab.viewModel).searchHistory);
    }

    @Test
    public void failedLoadShowsTheErrorStateAndRetryReloads() {
        // Drops any cached BlogRepository so the first load really goes to the server while it is
        // unavailable.
        forgetCached(BlogRepository.class);
        // A one-element array lets the lambda assign the fragment, since Java lambdas capture only
        // effectively final locals.
        BlogsFragment[] tab = new BlogsFragment[1];
        // The wait for the error layout runs inside whileServerDown, so the failed load is seen
        // before the server is back.
        AppStart.whileServerDown(() -> {
            tab[0] = blogsTab();
            waitUntil(() -> tab[0].binding.errorLayout.getRoot().isShown());
        });
        assertEquals(0, tab[0].binding.recyclerView.getAdapter().getItemCount());
        ((ViewGroup) tab[0].binding.errorLayout.getRoot().findViewById(R.id.layout_error_title).getParent()).getChildAt(1).performClick();
        waitForRows(tab[0], ROUTINE, SLEEP, PROTEIN);
    }

    @Test
    public void filterDialogAppliesTheChosenTagsAndShowsTheBadge() {
        BlogsFragment tab = blogsTab();
        waitForRows(tab, ROUTINE, SLEEP, PROTEIN);
        // Compound drawable index 2 is the end drawable, where the filter badge goes; null means
        // no filter is active yet.
        assertNull(tab.binding.titleText.getCompoundDrawables()[2]);
        // In this tab the back button opens the filter dialog.
        tab.binding.backButton.performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The condition assigns dialog[0] as it checks, and waits until the dialog exists and its
        // "Nutrition" tag has been loaded.
        waitUntil(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FilterDialog")) != null
                && viewWithText(dialog[0].requireView(), "Nutrition") != null);
        View chips = dialog[0].requireView();
        ProgramStart.rowOf(viewWithText(chips, "Nutrition")).performClick();
        chips.findViewById(R.id.apply_filter_button).performClick();
        // Applying the Nutrition tag leaves only PROTEIN, and the end drawable now holds the
        // badge.
        waitForRows(tab, PROTEIN);
        assertNotNull(tab.binding.titleText.getCompoundDrawables()[2]);

        tab.binding.backButton.performClick();
        // getView() is checked before requireView, which throws while the reopened dialog has no
        // view yet.
        waitUntil(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FilterDialog")) != null
                && dialog[0].getView() != null && viewWithText(dialog[0].requireView(), "Mindset") != null);
        View again = dialog[0].requireView();
        again.findViewById(R.id.clear_filters_button).performClick();
        // Clearing the filters leaves the dialog's tag list populated, so the "Mindset" tag can
        // appear again.
        assertTrue(ProgramStart.find(again, RecyclerView.class).getAdapter().getItemCount() > 0);
        waitUntil(() -> viewWithText(again, "Mindset") != null);
        // The dialog is closed without applying, and the list still contains PROTEIN afterwards.
        again.findViewById(R.id.dialog_filters_close_button).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("FilterDialog") == null);
        assertTrue(rows(tab).contains(PROTEIN));
    }
}
