/*
 * Describes the MealPlan entity to ObjectBox and links MealPlanCursor through the cursor factory.
 * Four properties are declared: the long key dbId, the plain recipeId string, and recipe and
 * plannedDays. The last two are kept as strings and mapped back to a Recipe and a List through
 * their converter classes. The id getter reads dbId, so dbId is the key every put uses.
 */
package com.fennelia.pam.data.recipe.objects.planner;

import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.utils.db.converters.PlannerDayListConverter;
import com.fennelia.pam.utils.db.converters.RecipeConverter;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta information for the "MealPlan" entity class.
 */
public final class MealPlan_ implements EntityInfo<MealPlan> {

    public static final String __DB_NAME = "MealPlan";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "MealPlan";
    public static final Class<MealPlan> __ENTITY_CLASS = MealPlan.class;
    public static final CursorFactory<MealPlan> __CURSOR_FACTORY = new MealPlanCursor.Factory();
    public static final MealPlanIdGetter __ID_GETTER = new MealPlanIdGetter();
    /**
     * Created before the Property fields because each Property takes this instance and static
     * fields initialize top to bottom; placed later, they would receive null.
     */
    public static final MealPlan_ __INSTANCE = new MealPlan_();
    public static final Property<MealPlan> dbId = new Property<>(__INSTANCE, 0, 1, long.class, "dbId", true, "dbId");
    /**
     * Its ordinal is 1 but its property id is 12. The cursor sends this id with the value, while
     * the ordinal only gives the property's place in __ALL_PROPERTIES.
     */
    public static final Property<MealPlan> recipeId = new Property<>(__INSTANCE, 1, 12, String.class, "recipeId");
    /**
     * The last two arguments name the converter and the Java type it produces. String.class is the
     * type actually stored.
     */
    public static final Property<MealPlan> recipe = new Property<>(__INSTANCE, 2, 3, String.class, "recipe", false, "recipe", RecipeConverter.class, Recipe.class);
    public static final Property<MealPlan> plannedDays = new Property<>(__INSTANCE, 3, 13, String.class, "plannedDays", false, "plannedDays", PlannerDayListConverter.class, List.class);
    @SuppressWarnings("unchecked")
    public static final Property<MealPlan>[] __ALL_PROPERTIES = new Property[]{
            dbId,
            recipeId,
            recipe,
            plannedDays
    };
    public static final Property<MealPlan> __ID_PROPERTY = dbId;

    @Override
    public Property<MealPlan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MealPlan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MealPlan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MealPlan> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return "MealPlan";
    }

    @Override
    public Class<MealPlan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    public String getEntityName() {
        return "MealPlan";
    }

    public static final class MealPlanIdGetter implements IdGetter<MealPlan> {
        @Override
        public long getId(MealPlan object) {
            return object.getDbId();
        }
    }
}
