/*
 * Turns recipe ingredients into display strings, some containing HTML tags, scaled by multiplier
 * over divider. formatIngredient picks a string template by which quantity bounds are present and
 * fills it with formatQuantity for each bound, getUnitText for the singular or plural unit, and
 * formatName. A quantity combines a decimal value with an optional numerator/denominator fraction;
 * addQuantities sums two quantities and hasQuantity decides whether one counts.
 */
@file:JvmName("IngredientFormatter")
package app.recipe.nutrition.ingredients

import android.content.Context
import android.util.Rational
import com.fennelia.pam.R
import com.fennelia.pam.data.recipe.objects.Ingredient
import com.fennelia.pam.data.recipe.objects.IngredientQuantity
import java.util.Locale
import kotlin.math.floor

fun formatName(context: Context, ingredient: Ingredient): String {
    var response = ingredient.name ?: ""

    // A custom description replaces the name entirely, and each pair of ** markers becomes a bold
    // span, e.g. "a **b** c" gives "a <b>b</b> c".
    ingredient.customDescription?.let {

        // Replaces ** by HTML <b> tags.
        var text = it
        var toBold = true
        while (text.contains("**")) {
            val tag = if (toBold) "<b>" else "</b>"
            text = text.replaceFirst("**", tag)
            toBold = !toBold
        }

        response = text
    }
    if (ingredient.isOptional == true) {
        response = "$response ${context.getString(R.string.optional)}"
    }

    return response
}

fun formatQuantity(ingredient: Ingredient, value: IngredientQuantity?, multiplier: Int, divider: Int): String {
    if (value == null) return "ERROR"

    // Fractions are shown only when the decimal part is whole or null and the unit, trimmed and
    // lowercased, is not g, ml or oz.
    val hasWholeValue = isWholeNumber(value.value) && ingredient.unit?.trim()?.lowercase(Locale.getDefault()) !in listOf("g", "ml", "oz")
    return if (hasWholeValue) {
        // Show the value as a fraction
        var integerValue = value.value?.toInt() ?: 0
        var numerator = value.numerator ?: 0
        var denominator = value.denominator ?: 1

        if (isWholeNumber(value.value) && denominator in 1..Int.MAX_VALUE) {
            if (integerValue > 0) {
                // Folds the whole part into the fraction: value 2 with 1/2 becomes 10/4, since n·k
                // + k·(d·k) over d·k equals k + n/d.
                denominator *= integerValue
                numerator = (numerator * integerValue) + (integerValue * denominator)
                integerValue = 0
            }

            numerator *= multiplier
            denominator *= divider

            // Pulls whole units back out after scaling, e.g. 3/2 with multiplier 2 gives 6/2, so
            // integerValue becomes 3 and numerator 0, printed as "3".
            while (numerator >= denominator) {
                numerator -= denominator
                integerValue++
            }

            var response = ""
            if (integerValue > 0) {
                response = "$response$integerValue "
            }
            if (numerator > 0) {
                // Rational reduces the remainder to lowest terms before it is rendered as
                // superscript over subscript.
                val rational = Rational(numerator, denominator)
                response = "$response<small><sup>${rational.numerator}</sup>/<sub>${rational.denominator}</sub></small>"
            }

            if (response.isEmpty()) response = "0"
            response.trim()
        }
        else "ERROR"
    }
    else {
        // Show decimal number
        val decimals: Int

        val decimalValue = (multiplier.toDouble() / divider * (value.value ?: 1E0))
        var roundedValue: Int

        if (isWholeNumber(decimalValue)) {
            decimals = 0
            roundedValue = decimalValue.toInt()
        }
        else {
            val units = ingredient.unit?.lowercase(Locale.getDefault())
            // Non-whole results for g, ml or no unit are rounded up, e.g. 1.5 g gives "2". Other
            // units keep two decimals in the default locale, e.g. 1.5 tbsp gives "1.50".
            decimals = if (units.isNullOrEmpty() || units == "g" || units == "ml") 0 else 2
            roundedValue = Math.ceil(decimalValue).toInt()
        }

        if (decimals > 0) {
            "%.${decimals}f".format(decimalValue)
        }
        else {
            roundedValue.toString()
        }
    }
}

fun isWholeNumber(value: Double?): Boolean {
    // Null counts as whole, so a quantity holding only a fraction still takes the fraction path.
    if (value == null) return true
    if (value.isInfinite() || value.isNaN()) return false

    val floored = floor(value)
    return value == floored
}

fun formatIngredient(context: Context, ingredient: Ingredient, multiplier: Int, divider: Int): String {
    // Both bounds present uses the range template, one present uses the single template with that
    // bound, and none shows only the name.
    return if (hasQuantity(ingredient.minValue) && hasQuantity(ingredient.maxValue)) {
        context.getString(R.string.ingredient_format_range,
                formatQuantity(ingredient, ingredient.minValue, multiplier, divider), formatQuantity(ingredient, ingredient.maxValue, multiplier, divider), getUnitText(ingredient, multiplier, divider), formatName(context, ingredient))
    }
    else if (hasQuantity(ingredient.minValue) || hasQuantity(ingredient.maxValue)) {
        context.getString(R.string.ingredient_format_single,
                formatQuantity(ingredient, if (hasQuantity(ingredient.minValue)) ingredient.minValue else ingredient.maxValue, multiplier, divider), getUnitText(ingredient, multiplier, divider), formatName(context, ingredient))
    }
    else {
        context.getString(R.string.ingredient_format_no_quantity, formatName(context, ingredient))
    }
}

fun toDecimal(value: IngredientQuantity?): Double {
    // Returns 0 unless both numerator and denominator are set.
    return if (value?.numerator == null || value.denominator == null) 0E0
    else (value.numerator?.toDouble() ?: 0E0) / (value.denominator?.toDouble() ?: 1E0)
}

fun getUnitText(ingredient: Ingredient, multiplier: Int, divider: Int): String {
    val multiplyFactor = multiplier / divider.toDouble()
    val minValue = (ingredient.minValue?.value ?: 0E0) + toDecimal(ingredient.minValue)
    val maxValue = (ingredient.maxValue?.value ?: 0E0) + toDecimal(ingredient.maxValue)

    // Plural is used only when a scaled bound exceeds 1, e.g. 1/2 with multiplier 3 gives 1.5, so
    // plural; exactly 1 stays singular.
    return if (minValue * multiplyFactor > 1 || maxValue * multiplyFactor > 1) {
        ingredient.unitPlural ?: ingredient.unit ?: ""
    }
    else {
        ingredient.unit ?: ""
    }
}

fun addQuantities(left: IngredientQuantity?, right: IngredientQuantity?): IngredientQuantity? {
    if (left == null && right == null) return null

    val response = IngredientQuantity(null, null, null)
    if (left?.value != null || right?.value != null) {
        // Decimal and fraction parts are summed separately; a part stays null only when both
        // inputs lack it.
        response.value = (left?.value ?: 0E0) + (right?.value ?: 0E0)
    }

    if (left?.numerator != null || left?.denominator != null || right?.numerator != null || right?.denominator != null) {
        val leftNumerator = left?.numerator ?: 0
        val rightNumerator = right?.numerator ?: 0
        val leftDenominator = left?.denominator ?: 1
        val rightDenominator = right?.denominator ?: 1

        // Cross-multiplies without reducing, so 1/2 plus 1/3 gives 5/6 and 1/2 plus 1/2 gives 4/4;
        // a missing part counts as 0 over 1.
        response.numerator = (leftNumerator * rightDenominator) + (rightNumerator * leftDenominator)
        response.denominator = (leftDenominator * rightDenominator)
    }

    return response
}

fun hasQuantity(value: IngredientQuantity?): Boolean {
    if (value == null) return false

    val decimal = value.value ?: 0E0
    val numerator = value.numerator ?: 0
    val denominator = value.denominator ?: 0
    // Zero or negative decimals and fractions count as absent.
    return (decimal > 0 || (numerator > 0 && denominator > 0))
}
