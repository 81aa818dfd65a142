package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.recipe.objects.Recipe;

import d.e.d.f0.TypeToken;

/**
 * Supplies the recipe type to Gson at runtime.
 */
public final class RecipeTypeToken extends TypeToken<Recipe> {
}
