/*
 * Writes MealPlan objects to the ObjectBox store in one native collect call. put reads the recipe
 * ID, the Recipe and the list of planner days, and turns the last two into strings with this
 * cursor's converter instances. It then writes the returned id into the entity's dbId. The Factory
 * is how the store builds this cursor for a transaction.
 */
package com.fennelia.pam.data.recipe.objects.planner;

import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.ui.myplan.PlannerDay;
import com.fennelia.pam.utils.db.converters.PlannerDayListConverter;
import com.fennelia.pam.utils.db.converters.RecipeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "MealPlan".
 */
public final class MealPlanCursor extends Cursor<MealPlan> {
    private static final MealPlan_.MealPlanIdGetter ID_GETTER = MealPlan_.__ID_GETTER;

    private final static int __ID_recipeId = MealPlan_.recipeId.id;
    private final static int __ID_recipe = MealPlan_.recipe.id;
    private final static int __ID_plannedDays = MealPlan_.plannedDays.id;

    /**
     * Each converter is created once per cursor instance and reused by every put on that cursor.
     */
    private final RecipeConverter recipeConverter = new RecipeConverter();
    private final PlannerDayListConverter plannedDaysConverter = new PlannerDayListConverter();

    @Override
    public final long getId(MealPlan entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MealPlan entity) {
        String recipeId = entity.getRecipeId();
        int __id1 = recipeId != null ? __ID_recipeId : 0;
        Recipe recipe = entity.getRecipe();
        // For example, a plan with no Recipe gets __id2 of 0, so the converter is skipped, null is
        // passed, and no recipe value is written. A null plannedDays list is handled the same way.
        int __id2 = recipe != null ? __ID_recipe : 0;
        List<PlannerDay> plannedDays = entity.getPlannedDays();
        int __id3 = plannedDays != null ? __ID_plannedDays : 0;
        // put flags 3 = first and complete put in a single call
        long __assignedId = collect313311(cursor, entity.getDbId(), 3,
                __id1, recipeId,
                __id2, __id2 != 0 ? recipeConverter.convertToDatabaseValue(recipe) : null,
                __id3, __id3 != 0 ? plannedDaysConverter.convertToDatabaseValue(plannedDays) : null,
                0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The key is dbId, not recipeId, so a new plan with dbId 0 receives its number from the
        // store here.
        entity.setDbId(__assignedId);
        return __assignedId;
    }

    public MealPlanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MealPlan_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<MealPlan> {
        @Override
        public Cursor<MealPlan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MealPlanCursor(tx, cursor, boxStore);
        }
    }
}
