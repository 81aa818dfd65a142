/*
 * Stores a Recipe as a Gson JSON string and rebuilds it from that string, with RecipeTypeToken
 * supplying the target type.
 */
package com.fennelia.pam.utils.db.converters;

import com.fennelia.pam.data.recipe.objects.Recipe;

import com.google.gson.Gson;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeConverter implements PropertyConverter<Recipe, String> {

    private Gson gson = new Gson();

    @Override
    public Recipe convertToEntityProperty(String databaseValue) {
        Type listType = new RecipeTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(listType, "object : TypeToken<Recipe?>() {}.type");

        // There is no null guard here: a null column or the text "null" makes fromJson return null
        // and the check below throws, so the column must hold a serialised Recipe.
        Object fromJson = gson.fromJson(databaseValue, listType);
        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(databaseValue, type)");

        return (Recipe) fromJson;
    }

    @Override
    public String convertToDatabaseValue(Recipe entityProperty) {
        String json = gson.toJson(entityProperty);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityProperty)");
        return json;
    }
}
