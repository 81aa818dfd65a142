/*
 * Robolectric tests that build a NutritionItem for the ingredients section from a two-step recipe
 * parsed with Gson, bind its view holder into a FrameLayout, and check the rendered ingredient
 * rows and the portion controls. bind() writes the measurement-system preference first, then
 * creates the fragment, item and holder and binds once. rows(), text() and count() read from that
 * bound holder, so each test calls bind() before them. The shopping-list test pre-stores an item
 * in the app's shopping box and then polls the box after each click, sleeping real time while
 * idling the main looper.
 */
package app.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.shopping.objects.ShoppingItem;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.recipe.detail.RecipeDetailFragment;
import app.recipe.nutrition.NutritionItem;
import app.recipe.nutrition.ingredients.IngredientItem;

/** The ingredients page of the nutrition pager: merging, portion bounds, rescaling, shopping list. */
@RunWith(RobolectricTestRunner.class)
public class NutritionRulesTest {
    /**
     * Two steps: Oats in both (50 g + 30 g metric, 1/2 + 1/4 cup imperial), Milk only in the
     * second (150 ml, 2/3 cup), for 2 portions. Merged, this gives two rows: Oats 80 g or 3/4 cup,
     * and Milk 150 ml.
     */
    private static final String RECIPE = "{\"identifier\":\"r1\",\"portions\":2,\"steps\":["
            + "{\"index\":1,\"body\":\"a\",\"ingredients\":{"
            + "\"metric\":[{\"name\":\"Oats\",\"minValue\":{\"value\":50},\"unit\":\"g\",\"unitPlural\":\"g\"}],"
            + "\"imperial\":[{\"name\":\"Oats\",\"minValue\":{\"numerator\":1,\"denominator\":2},\"unit\":\"cup\",\"unitPlural\":\"cups\"}]}},"
            + "{\"index\":2,\"body\":\"b\",\"ingredients\":{"
            + "\"metric\":[{\"name\":\"Oats\",\"minValue\":{\"value\":30},\"unit\":\"g\",\"unitPlural\":\"g\"},"
            + "{\"name\":\"Milk\",\"minValue\":{\"value\":150},\"unit\":\"ml\",\"unitPlural\":\"ml\"}],"
            + "\"imperial\":[{\"name\":\"Oats\",\"minValue\":{\"numerator\":1,\"denominator\":4},\"unit\":\"cup\",\"unitPlural\":\"cups\"},"
            + "{\"name\":\"Milk\",\"minValue\":{\"numerator\":2,\"denominator\":3},\"unit\":\"cup\",\"unitPlural\":\"cups\"}]}}]}";

    private final Context context = ApplicationProvider.getApplicationContext();
    private RecipeDetailFragment fragment;
    private NutritionItem.NutritionViewHolder holder;
    private NutritionItem item;

    /**
     * Each call replaces fragment, item and holder with new ones. commit() writes the preference
     * before the item is built; the assertions expect 0 to give metric amounts ("80") and 1
     * imperial ones ("3/4").
     */
    private void bind(int unitSystem) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("PREF_KEY_MEASUREMENT_SYSTEM", unitSystem).commit();
        fragment = new RecipeDetailFragment();
        // Both equal the recipe's 2 portions, so amounts start unscaled; the portion test reads
        // originalPortions after each edit.
        fragment.portionCount = 2;
        fragment.originalPortions = 2;
        Recipe recipe = new Gson().fromJson(RECIPE, Recipe.class);
        item = new NutritionItem(context, fragment, RecipeDetailFragment.SectionType.INGREDIENTS, recipe);
        holder = (NutritionItem.NutritionViewHolder) item.getViewHolder(new FrameLayout(context));
        // An empty payload list asks for a full bind rather than a partial update.
        holder.bindView(item, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    private List<IngredientItem> rows() {
        // The adapter is read on every call, so texts taken after a rebind or a portion change
        // show the current rows.
        RecyclerView list = holder.itemView.findViewById(R.id.item_nutrition_recyclerview);
        return ((FastItemAdapter<IngredientItem>) list.getAdapter()).getAdapterItems();
    }

    /**
     * Returns the text of the first row whose ingredient name matches exactly; throws an
     * AssertionError carrying the name when no row matches.
     */
    private String text(String name) {
        for (IngredientItem row : rows()) {
            if (name.equals(row.ingredient.getName())) return row.buildIngredientText().toString();
        }
        throw new AssertionError(name);
    }

    private EditText count() {
        return holder.itemView.findViewById(R.id.item_nutrition_count_edittext);
    }

    @Test
    public void ingredientsOfAllStepsAreMergedAndSummed() {
        bind(0);
        // Oats from both steps collapse into one row, so two rows rather than three.
        assertEquals(2, rows().size());
        assertTrue(text("Oats"), text("Oats").contains("80"));
        // Bound again, as when the tab is shown again: the same totals, not added once more.
        holder.bindView(item, Collections.emptyList());
        assertTrue(text("Oats"), text("Oats").contains("80"));
        bind(1);
        assertEquals(2, rows().size());
        // 1/2 + 1/4 cup
        assertTrue(text("Oats"), text("Oats").contains("3/4"));
    }

    @Test
    public void portionsStayWithinOneToNinetyNineAndRescaleAmounts() {
        bind(0);
        // 150 is held to the upper bound of 99, and 0 to the lower bound of 1.
        count().setText("150");
        assertEquals(99, fragment.originalPortions);
        count().setText("0");
        assertEquals(1, fragment.originalPortions);
        // Minus at 1 leaves the count at 1, and the field shows "1" as well.
        holder.itemView.findViewById(R.id.item_nutrition_minus_image).performClick();
        assertEquals(1, fragment.originalPortions);
        assertEquals("1", count().getText().toString());
        holder.itemView.findViewById(R.id.item_nutrition_plus_image).performClick();
        assertEquals(2, fragment.originalPortions);
        count().setText("4");
        // Milk is 150 ml for 2 portions; at 4 portions it doubles to 300.
        assertTrue(text("Milk"), text("Milk").contains("300"));
        count().setText("99");
        holder.itemView.findViewById(R.id.item_nutrition_plus_image).performClick();
        assertEquals(99, fragment.originalPortions);
        // the keyboard's done on an empty field falls back to one portion
        count().setText("");
        count().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, fragment.originalPortions);
        assertEquals("1", count().getText().toString());
        // Back at 1 portion, Milk is 150 ml / 2 = 75.
        assertTrue(text("Milk"), text("Milk").contains("75"));
    }

    @Test
    public void addingToTheShoppingListStoresEachNameOnce() throws Exception {
        bind(0);
        // Milk is stored beforehand, so the first click should add only Oats, giving two stored
        // items.
        PamApplication.startupHelper.shoppingItemBox.put(new ShoppingItem(0, "Milk", false, 3));
        holder.itemView.findViewById(R.id.item_nutrition_add_to_shopping_list_button).performClick();
        assertEquals(context.getString(R.string.added_to_shopping_list), ShadowToast.getTextOfLatestToast());
        waitForStoredNames(2);
        holder.itemView.findViewById(R.id.item_nutrition_add_to_shopping_list_button).performClick();
        // Asks for 3, a count that only a duplicate would reach; the wait runs out after about 2 s
        // and returns the two names, which must be Milk and Oats once each.
        List<String> names = waitForStoredNames(3);
        assertEquals(2, names.size());
        assertEquals(new HashSet<>(Arrays.asList("Milk", "Oats")), new HashSet<>(names));
    }

    /** Waits (at most 2 s) until this many items are stored, and returns the stored names. */
    private static List<String> waitForStoredNames(int expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // At most 100 rounds of 20 ms, stopping early once the count reaches expected; when it
        // never does, the names from the last round are returned.
        for (int i = 0; i < 100 && names.size() < expected; i++) {
            Thread.sleep(20);
            // Runs the main looper's posted work, so results handed back to the main thread land
            // before the box is read.
            ShadowLooper.idleMainLooper();
            // Each round rebuilds the list from the box, so it is a fresh snapshot and not
            // appended to.
            names.clear();
            for (ShoppingItem stored : PamApplication.startupHelper.shoppingItemBox.getAll()) names.add(stored.getName());
        }
        return names;
    }
}
