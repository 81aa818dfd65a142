/*
 * Captures the Recipe type for Gson deserialization in RecipeConverter.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.recipe.objects.Recipe;

import com.google.gson.reflect.TypeToken;

public final class RecipeTypeToken extends TypeToken<Recipe> {
}
