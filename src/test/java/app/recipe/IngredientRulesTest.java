/*
 * Checks IngredientFormatter's arithmetic and text for ingredient amounts. Metric amounts are
 * values scaled to whole numbers, and imperial amounts are fractions rendered with small, sup and
 * sub markup. Each call passes the amount with the wanted and base portion counts, so 3, 2 scales
 * by 3/2.
 */
package app.recipe;

import static org.junit.Assert.assertEquals;

import com.fennelia.pam.data.recipe.objects.Ingredient;
import com.fennelia.pam.data.recipe.objects.IngredientQuantity;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recipe.nutrition.ingredients.IngredientFormatter;

/** Summing and scaling of ingredient amounts (IngredientFormatter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IngredientRulesTest {

    @Test
    public void quantitiesAreSummedAsValuesAndFractions() {
        // Plain values add: 50 plus 30 is 80.
        IngredientQuantity grams = IngredientFormatter.addQuantities(
                new IngredientQuantity(50.0, null, null), new IngredientQuantity(30.0, null, null));
        assertEquals(80.0, grams.getValue(), 0.0);

        // Fractions add over a common denominator: 1/2 plus 1/3 is 3/6 plus 2/6, which is 5/6.
        IngredientQuantity cups = IngredientFormatter.addQuantities(
                new IngredientQuantity(null, 1, 2), new IngredientQuantity(null, 1, 3));
        assertEquals(Integer.valueOf(5), cups.getNumerator());
        assertEquals(Integer.valueOf(6), cups.getDenominator());
    }

    @Test
    public void metricAmountsScaleAsWholeNumbers() {
        // 150 ml times 3/2 gives 225, printed without decimals.
        Ingredient milk = new Ingredient(null, null, new IngredientQuantity(150.0, null, null), null, "Milk", "ml", "ml");
        // 3 portions of a 2-portion recipe
        assertEquals("225", IngredientFormatter.formatQuantity(milk, milk.getMinValue(), 3, 2));
        Ingredient oats = new Ingredient(null, null, new IngredientQuantity(25.0, null, null), null, "Oats", "g", "g");
        // 12.5 g rounds up
        assertEquals("13", IngredientFormatter.formatQuantity(oats, oats.getMinValue(), 1, 2));
    }

    @Test
    public void aZeroLowerBoundShowsTheUpperAmount() {
        // The lower bound is 0 and the upper is 2, so the text uses 2, then the unit and the name.
        Ingredient salt = new Ingredient(null, null, new IngredientQuantity(0.0, null, null), new IngredientQuantity(2.0, null, null), "Salt", "g", "g");
        assertEquals("2 g Salt", IngredientFormatter.formatIngredient(ApplicationProvider.getApplicationContext(), salt, 1, 1));
    }

    @Test
    public void imperialAmountsScaleAsFractions() {
        Ingredient milk = new Ingredient(null, null, new IngredientQuantity(null, 2, 3), null, "Milk", "cup", "cups");
        // 2/3 cup doubled is 1 1/3 cups
        assertEquals("1 <small><sup>1</sup>/<sub>3</sub></small>",
                IngredientFormatter.formatQuantity(milk, milk.getMinValue(), 2, 1));
        // The unit text is plural when scaled by 2/1 and singular at 1/1.
        assertEquals("cups", IngredientFormatter.getUnitText(milk, 2, 1));
        assertEquals("cup", IngredientFormatter.getUnitText(milk, 1, 1));
        // halved: 2/6 reduces to 1/3
        assertEquals("<small><sup>1</sup>/<sub>3</sub></small>",
                IngredientFormatter.formatQuantity(milk, milk.getMinValue(), 1, 2));
    }
}
