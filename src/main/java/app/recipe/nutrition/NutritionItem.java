/*
 * Renders one of three recipe-detail sections in a FastAdapter list: ingredients, nutrient details
 * or dietary labels, chosen by the ordinal of `tab`. `getType` and `getLayoutRes` map ordinals 0,
 * 1 and 2 to matching ids and layouts. `NutritionViewHolder.bindView` fills an inner RecyclerView
 * with a fresh `FastItemAdapter` of `IngredientItem`, `NutrientItem` or `DietaryItem` rows. For
 * ingredients it also merges the ingredients of all steps into one list and wires the portion
 * controls and the shopping-list button. The portion listeners write `fragment.originalPortions`,
 * and `refreshPortionCounts` then rebuilds each ingredient row's text from it.
 */
package app.recipe.nutrition;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.Dietary;
import com.fennelia.pam.data.recipe.objects.Ingredient;
import com.fennelia.pam.data.recipe.objects.IngredientQuantity;
import com.fennelia.pam.data.recipe.objects.Ingredients;
import com.fennelia.pam.data.recipe.objects.Nutritions;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.recipe.objects.Step;

import app.common.UnitSystem;
import app.common.UtilityFunctions;
import app.recipe.detail.RecipeDetailFragment;
import app.recipe.detail.RecipeDetailFragment.SectionType;
import app.recipe.nutrition.dietary.DietaryItem;
import app.recipe.nutrition.ingredients.IngredientFormatter;
import app.recipe.nutrition.ingredients.IngredientItem;
import app.recipe.nutrition.nutrients.NutrientItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One list row holding everything its holder needs: the context for resources, the fragment whose
 * `originalPortions` is the shared portion count, the section to show and the recipe to read.
 */
public final class NutritionItem extends com.mikepenz.fastadapter.items.AbstractItem {
   public final Context context;
   public final RecipeDetailFragment fragment;
   /**
    * Mutable, and its ordinal drives type, layout and binding, so reassigning it changes which
    * section the row shows. Ordinals above 2 throw in `getType` and `getLayoutRes`.
    */
   public SectionType tab;
   public Recipe recipe;

   /**
    * Each section gets its own id, so rows of different sections are treated as separate view
    * types and a holder inflated with one section's layout is not handed another section's data.
    */
   @Override
   public int getType() {
      int ordinal = this.tab.ordinal();
      int identifier;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new kotlin.NoWhenBranchMatchedException();
            }
            identifier = R.id.fast_adapter_nutrition_dietary_id;
         } else {
            identifier = R.id.fast_adapter_nutrition_details_id;
         }
      } else {
         identifier = R.id.fast_adapter_nutrition_ingredients_id;
      }

      return identifier;
   }

   /**
    * Must use the same ordinal order as `getType` (0 ingredients, 1 details, 2 dietary), or a type
    * id would pair with the wrong layout.
    */
   @Override
   public int getLayoutRes() {
      int ordinal = this.tab.ordinal();
      int layoutId;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new kotlin.NoWhenBranchMatchedException();
            }
            layoutId = R.layout.item_nutrition_dietary;
         } else {
            layoutId = R.layout.item_nutrition_details;
         }
      } else {
         layoutId = R.layout.item_nutrition_ingredients;
      }

      return layoutId;
   }

   /**
    * All three layouts share this holder. Views a layout lacks come back null from `findViewById`,
    * which is why `bindView` null-checks every view except the inner list.
    */
   @Override
   public RecyclerView.ViewHolder getViewHolder(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      return new NutritionViewHolder(v);
   }

   /**
    * Every argument is null-checked before any field is set, so a null throws without leaving a
    * half-built item.
    */
   public NutritionItem(Context context, RecipeDetailFragment fragment, SectionType tabIndex, Recipe recipe) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(tabIndex, "tabIndex");
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      this.context = context;
      this.fragment = fragment;
      this.tab = tabIndex;
      this.recipe = recipe;
   }

   /**
    * Keeps no state of its own. Everything comes from the bound item, and the listeners created in
    * `bindView` receive the fragment and adapter directly.
    */
   public static final class NutritionViewHolder extends FastAdapter.ViewHolder {

      @Override
      public void bindView(IItem boundItem, List payloads) {
         NutritionItem item = (NutritionItem) boundItem;
         Intrinsics.checkNotNullParameter(item, "item");
         Intrinsics.checkNotNullParameter(payloads, "payloads");
         // Only this lookup is checked for null, so every section layout must contain
         // `item_nutrition_recyclerview`.
         View view = this.itemView.findViewById(R.id.item_nutrition_recyclerview);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.…m_nutrition_recyclerview)");
         RecyclerView recyclerView = (RecyclerView) view;
         TextView portionTextView = (TextView) this.itemView.findViewById(R.id.item_nutrition_details_portion_text);
         ImageView minusImageView = (ImageView) this.itemView.findViewById(R.id.item_nutrition_minus_image);
         ImageView plusImageView = (ImageView) this.itemView.findViewById(R.id.item_nutrition_plus_image);
         EditText countEditText = (EditText) this.itemView.findViewById(R.id.item_nutrition_count_edittext);
         Button addToShoppingListButton = (Button) this.itemView.findViewById(R.id.item_nutrition_add_to_shopping_list_button);
         Context context = item.context;
         RecipeDetailFragment fragment = item.fragment;
         Recipe recipe = item.recipe;
         // Nested scrolling is off so the list scrolls with the enclosing page.
         recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
         recyclerView.setNestedScrollingEnabled(false);
         // A new adapter is attached on every bind, replacing earlier rows rather than adding to
         // them. An ordinal other than 0, 1 or 2 attaches nothing.
         int ordinal = item.tab.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  FastItemAdapter adapter = new FastItemAdapter<>();
                  recyclerView.setAdapter(adapter);
                  List<Dietary> dietary = recipe.getDietary();
                  // A null dietary list is treated as empty, giving a section with no rows.
                  for (Object dietaryEntry : dietary == null ? Collections.emptyList() : dietary) {
                     Dietary diet = (Dietary) dietaryEntry;
                     String identifier = diet.getIdentifier();
                     int dietIcon;
                     if (identifier != null) {
                        // Only these four identifiers have icons. Any other identifier, and a null
                        // one, gets `R.drawable.empty`, which the check below uses to drop the
                        // entry.
                        switch (identifier) {
                           case "lactoseFree":
                              dietIcon = R.drawable.dietary_lactose;
                              break;
                           case "vegetarian":
                              dietIcon = R.drawable.dietary_vegetarian;
                              break;
                           case "glutenFree":
                              dietIcon = R.drawable.dietary_gluten;
                              break;
                           case "vegan":
                              dietIcon = R.drawable.dietary_vegan;
                              break;
                           default:
                              dietIcon = R.drawable.empty;
                              break;
                        }
                     } else {
                        dietIcon = R.drawable.empty;
                     }

                     if (dietIcon != R.drawable.empty) {
                        DietaryItem[] dietaryItems = new DietaryItem[1];
                        String name = diet.getName();
                        // A missing name still yields a row, labelled with an empty string.
                        if (name == null) {
                           name = "";
                        }
                        dietaryItems[0] = new DietaryItem(context, dietIcon, name);
                        adapter.add(dietaryItems);
                     }
                  }
               }
            } else {
               // Rows are added in a fixed order: calories, protein, carbohydrates, fiber, fat.
               // Each appears only when its value is above zero. Null nutritions or a null field
               // count as 0, so they are left out.
               FastItemAdapter adapter = new FastItemAdapter<>();
               recyclerView.setAdapter(adapter);
               // Unit labels are read once and reused by every row below.
               String kcal = context.getString(R.string.kcal);
               Intrinsics.checkNotNullExpressionValue(kcal, "context.getString(R.string.kcal)");
               String grams = context.getString(R.string.grams_short);
               Intrinsics.checkNotNullExpressionValue(grams, "context.getString(R.string.grams_short)");

               Nutritions caloriesNutritions = recipe.getNutritions();
               Integer calories;
               int caloriesValue;
               if (caloriesNutritions != null && (calories = caloriesNutritions.getCalories()) != null) {
                  caloriesValue = calories;
               } else {
                  caloriesValue = 0;
               }
               if (caloriesValue > 0) {
                  NutrientItem[] nutrientItems = new NutrientItem[1];
                  // Calories use no unit, so slot 1 is an empty string and slot 2 carries the kcal
                  // label. For example, 450 calories formats `nutrition_format_single` with (450,
                  // "", kcal).
                  Object[] formatArgs = new Object[3];
                  Nutritions current = recipe.getNutritions();
                  formatArgs[0] = current != null ? current.getCalories() : null;
                  formatArgs[1] = "";
                  formatArgs[2] = kcal;
                  String caloriesText = context.getString(R.string.nutrition_format_single, formatArgs);
                  Intrinsics.checkNotNullExpressionValue(caloriesText, "context.getString(R.stri…ions?.calories, \"\", kcal)");
                  nutrientItems[0] = new NutrientItem(context, caloriesText, R.drawable.nutrition_calories);
                  adapter.add(nutrientItems);
               }

               Nutritions proteinNutritions = recipe.getNutritions();
               Integer protein;
               int proteinValue;
               if (proteinNutritions != null && (protein = proteinNutritions.getProtein()) != null) {
                  proteinValue = protein;
               } else {
                  proteinValue = 0;
               }
               if (proteinValue > 0) {
                  NutrientItem[] nutrientItems = new NutrientItem[1];
                  // Arguments are value, grams unit and the protein label; a protein of 12 gives
                  // (12, grams, protein).
                  Object[] formatArgs = new Object[3];
                  Nutritions current = recipe.getNutritions();
                  formatArgs[0] = current != null ? current.getProtein() : null;
                  formatArgs[1] = grams;
                  formatArgs[2] = context.getString(R.string.protein);
                  String proteinText = context.getString(R.string.nutrition_format_single, formatArgs);
                  Intrinsics.checkNotNullExpressionValue(proteinText, "context.getString(R.stri…String(R.string.protein))");
                  nutrientItems[0] = new NutrientItem(context, proteinText, R.drawable.nutrition_protein);
                  adapter.add(nutrientItems);
               }

               Nutritions carbohydratesNutritions = recipe.getNutritions();
               Integer carbohydrates;
               int carbohydratesValue;
               if (carbohydratesNutritions != null && (carbohydrates = carbohydratesNutritions.getCarbohydrates()) != null) {
                  carbohydratesValue = carbohydrates;
               } else {
                  carbohydratesValue = 0;
               }
               // Sugar picks the format. With carbohydrates 30 and sugar 0, the single format gets
               // (30, grams, carbohydrates). With sugar 12, `nutrition_format_duo` gets (30,
               // grams, carbohydrates, 12, sugar).
               if (carbohydratesValue > 0) {
                  Nutritions sugarNutritions = recipe.getNutritions();
                  Integer sugar;
                  int sugarValue;
                  if (sugarNutritions != null && (sugar = sugarNutritions.getSugar()) != null) {
                     sugarValue = sugar;
                  } else {
                     sugarValue = 0;
                  }
                  String carbohydratesText;
                  if (sugarValue > 0) {
                     Object[] formatArgs = new Object[5];
                     Nutritions current = recipe.getNutritions();
                     formatArgs[0] = current != null ? current.getCarbohydrates() : null;
                     formatArgs[1] = grams;
                     formatArgs[2] = context.getString(R.string.carbohydrates);
                     Nutritions currentSugarNutritions = recipe.getNutritions();
                     Integer currentSugar;
                     int currentSugarValue;
                     if (currentSugarNutritions != null && (currentSugar = currentSugarNutritions.getSugar()) != null) {
                        currentSugarValue = currentSugar;
                     } else {
                        currentSugarValue = 0;
                     }
                     // Within this branch sugar is known to be above zero, so this re-read matches
                     // `sugarValue`.
                     formatArgs[3] = currentSugarValue;
                     formatArgs[4] = context.getString(R.string.sugar);
                     carbohydratesText = context.getString(R.string.nutrition_format_duo, formatArgs);
                  } else {
                     Object[] formatArgs = new Object[3];
                     Nutritions current = recipe.getNutritions();
                     formatArgs[0] = current != null ? current.getCarbohydrates() : null;
                     formatArgs[1] = grams;
                     formatArgs[2] = context.getString(R.string.carbohydrates);
                     carbohydratesText = context.getString(R.string.nutrition_format_single, formatArgs);
                  }
                  Intrinsics.checkNotNullExpressionValue(carbohydratesText, "if (recipe.nutritions?.s…(R.string.carbohydrates))");
                  adapter.add(new NutrientItem[]{new NutrientItem(context, carbohydratesText,
                        R.drawable.nutrition_carbohydrates)});
               }

               Nutritions fiberNutritions = recipe.getNutritions();
               Integer fiber;
               int fiberValue;
               if (fiberNutritions != null && (fiber = fiberNutritions.getFiber()) != null) {
                  fiberValue = fiber;
               } else {
                  fiberValue = 0;
               }
               if (fiberValue > 0) {
                  NutrientItem[] nutrientItems = new NutrientItem[1];
                  Object[] formatArgs = new Object[3];
                  Nutritions current = recipe.getNutritions();
                  formatArgs[0] = current != null ? current.getFiber() : null;
                  formatArgs[1] = grams;
                  formatArgs[2] = context.getString(R.string.fiber);
                  String fiberText = context.getString(R.string.nutrition_format_single, formatArgs);
                  Intrinsics.checkNotNullExpressionValue(fiberText, "context.getString(R.stri…etString(R.string.fiber))");
                  nutrientItems[0] = new NutrientItem(context, fiberText, R.drawable.nutrition_fiber);
                  adapter.add(nutrientItems);
               }

               Nutritions fatNutritions = recipe.getNutritions();
               Integer fat;
               int fatValue;
               if (fatNutritions != null && (fat = fatNutritions.getFat()) != null) {
                  fatValue = fat;
               } else {
                  fatValue = 0;
               }
               // Fat always uses the duo format. A null unsaturated value is passed as 0, so fat
               // 20 without it gives (20, grams, fat, 0, unsaturated).
               if (fatValue > 0) {
                  NutrientItem[] nutrientItems = new NutrientItem[1];
                  Object[] formatArgs = new Object[5];
                  Nutritions current = recipe.getNutritions();
                  formatArgs[0] = current != null ? current.getFat() : null;
                  formatArgs[1] = grams;
                  formatArgs[2] = context.getString(R.string.fat);
                  Nutritions unsaturatedNutritions = recipe.getNutritions();
                  Integer unsaturatedFat;
                  int unsaturatedFatValue;
                  if (unsaturatedNutritions != null && (unsaturatedFat = unsaturatedNutritions.getUnsaturatedFat()) != null) {
                     unsaturatedFatValue = unsaturatedFat;
                  } else {
                     unsaturatedFatValue = 0;
                  }
                  formatArgs[3] = unsaturatedFatValue;
                  formatArgs[4] = context.getString(R.string.unsaturated);
                  String fatText = context.getString(R.string.nutrition_format_duo, formatArgs);
                  Intrinsics.checkNotNullExpressionValue(fatText, "context.getString(R.stri…ng(R.string.unsaturated))");
                  nutrientItems[0] = new NutrientItem(context, fatText, R.drawable.nutrition_fat);
                  adapter.add(nutrientItems);
               }

               Nutritions captionNutritions = recipe.getNutritions();
               String caption;
               if (captionNutritions != null) {
                  caption = captionNutritions.getCaption();
               } else {
                  caption = null;
               }
               // The caption text view is only written when the caption is non-empty and the
               // layout has the view. Otherwise its text is left untouched.
               if (caption != null && caption.length() != 0 && portionTextView != null) {
                  Nutritions current = recipe.getNutritions();
                  portionTextView.setText(current != null ? current.getCaption() : null);
               }
            }
         } else {
            FastItemAdapter adapter = new FastItemAdapter<>();
            recyclerView.setAdapter(adapter);
            Intrinsics.checkNotNullParameter(recipe, "recipe");
            Intrinsics.checkNotNullParameter(context, "context");
            // Collects the merged ingredients of every step, in first-seen order. It is later used
            // both for the rows and for the shopping-list button.
            ArrayList<Ingredient> resultList = new ArrayList<>();
            List<Step> steps = recipe.getSteps();
            for (Object stepEntry : steps == null ? Collections.emptyList() : steps) {
               Step step = (Step) stepEntry;
               // The measurement system is read for each step. Any value other than METRIC selects
               // the imperial list.
               UnitSystem unitSystem = UtilityFunctions.INSTANCE.getMeasurementSystem(context);
               Ingredients ingredients = step.getIngredients();
               List<Ingredient> stepIngredients;
               if (unitSystem == UnitSystem.METRIC) {
                  stepIngredients = ingredients != null ? ingredients.getMetric() : null;
               } else {
                  stepIngredients = ingredients != null ? ingredients.getImperial() : null;
               }

               // A step without ingredients, or without a list for the chosen system, adds
               // nothing.
               if (stepIngredients != null) {
                  for (Ingredient ingredient : stepIngredients) {
                     // ingredients with the same name, description and unit are summed up
                     Ingredient commonIngredient = null;
                     // The first earlier entry matching on all three fields wins. `areEqual` is
                     // null-aware, so two null names count as equal.
                     for (Ingredient candidate : resultList) {
                        if (Intrinsics.areEqual(candidate.getName(), ingredient.getName())
                              && Intrinsics.areEqual(candidate.getCustomDescription(), ingredient.getCustomDescription())
                              && Intrinsics.areEqual(candidate.getUnit(), ingredient.getUnit())) {
                           commonIngredient = candidate;
                           break;
                        }
                     }

                     if (commonIngredient != null) {
                        // when only one side has a min or max bound, the other bound stands in for it
                        boolean needsQuantities = !((commonIngredient.getMinValue() == null) == (ingredient.getMinValue() == null)
                              && (commonIngredient.getMaxValue() == null) == (ingredient.getMaxValue() == null));
                        // Example: the earlier entry has min 100 and max null, the new one min 50
                        // and max 80. The null patterns differ, so `needsQuantities` is true and
                        // the earlier max becomes 100. The sums are then min 100+50 and max
                        // 100+80. When both share the same null pattern, the values are passed on
                        // unchanged.
                        IngredientQuantity commonIngredientMinValue = commonIngredient.getMinValue();
                        if (commonIngredientMinValue == null && needsQuantities) {
                           commonIngredientMinValue = commonIngredient.getMaxValue();
                        }

                        IngredientQuantity commonIngredientMaxValue = commonIngredient.getMaxValue();
                        if (commonIngredientMaxValue == null && needsQuantities) {
                           commonIngredientMaxValue = commonIngredient.getMinValue();
                        }

                        IngredientQuantity minValue = ingredient.getMinValue();
                        if (minValue == null && needsQuantities) {
                           minValue = ingredient.getMaxValue();
                        }

                        IngredientQuantity maxValue = ingredient.getMaxValue();
                        if (maxValue == null && needsQuantities) {
                           maxValue = ingredient.getMinValue();
                        }

                        // The list holds a copy of the first matching ingredient, so the totals
                        // reach later steps and the shopping list but not the recipe.
                        commonIngredient.setMinValue(IngredientFormatter.addQuantities(commonIngredientMinValue, minValue));
                        commonIngredient.setMaxValue(IngredientFormatter.addQuantities(commonIngredientMaxValue, maxValue));
                     } else {
                        resultList.add(ingredient.copy(ingredient.getCustomDescription(), ingredient.isOptional(), ingredient.getMinValue(),
                              ingredient.getMaxValue(), ingredient.getName(), ingredient.getUnit(), ingredient.getUnitPlural()));
                     }
                  }
               }
            }

            // One `IngredientItem` per merged entry, built from the same objects the shopping-list
            // button receives.
            for (Ingredient listItem : resultList) {
               IngredientItem[] ingredientItems = new IngredientItem[1];
               Intrinsics.checkNotNullExpressionValue(listItem, "listItem");
               ingredientItems[0] = new IngredientItem(context, fragment, listItem);
               adapter.add(ingredientItems);
            }

            if (countEditText != null) {
               // The count is set before the text watcher below is attached, so this initial text
               // does not trigger a portion update.
               countEditText.setText(String.valueOf(fragment.originalPortions));
            }

            if (minusImageView != null) {
               // The minus and plus listeners differ only in their first argument, 0 and 1. Both
               // receive the field and adapter so they can refresh the rows.
               minusImageView.setOnClickListener(new QuantityClickListener(0, this, fragment, countEditText, adapter));
            }

            if (plusImageView != null) {
               plusImageView.setOnClickListener(new QuantityClickListener(1, this, fragment, countEditText, adapter));
            }

            if (countEditText != null) {
               countEditText.addTextChangedListener(new PortionCountWatcher(this, fragment, countEditText, adapter));
            }

            if (countEditText != null) {
               countEditText.setOnEditorActionListener(new PortionEditorActionListener(this, countEditText, fragment, adapter));
            }

            if (addToShoppingListButton != null) {
               // The button gets the merged list, so it sees the summed quantities rather than the
               // per-step entries.
               addToShoppingListButton.setOnClickListener(new AddToShoppingListClickListener(item, resultList));
            }
         }
      }

      /**
       * Does no cleanup beyond the null check; listeners set in `bindView` stay on the views.
       */
      @Override
      public void unbindView(IItem item) {
         Intrinsics.checkNotNullParameter((NutritionItem) item, "item");
      }

      /**
       * Recomputes each ingredient row's text from the current portion count. Rows whose
       * `nameView` is still null are skipped. Resetting the field fires `PortionCountWatcher` if
       * one is attached, which calls back here with `false`, so the chain stops after one round.
       */
      public final void refreshPortionCounts(EditText editText, RecipeDetailFragment fragment, FastItemAdapter<IngredientItem> adapter, boolean alsoResetEditText) {
         if (alsoResetEditText && editText != null) {
            editText.setText(String.valueOf(fragment.originalPortions));
         }

         for (IngredientItem ingredientItem : adapter.getAdapterItems()) {
            TextView nameTextView = ingredientItem.nameView;
            if (nameTextView != null) {
               nameTextView.setText(ingredientItem.buildIngredientText());
            }
         }
      }

      public NutritionViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
      }

      // default-argument form: bit 8 of the mask makes alsoResetEditText default to true
      public static void updatePortions(NutritionViewHolder viewHolder, EditText editText, RecipeDetailFragment fragment, FastItemAdapter adapter, boolean alsoResetEditText, int defaultsMask) {
         // Example: `PortionEditorActionListener` passes (`false`, 8). Bit 8 is set, so the flag
         // becomes `true` and the field is rewritten.
         viewHolder.refreshPortionCounts(editText, fragment, adapter, (defaultsMask & 8) != 0 ? true : alsoResetEditText);
      }
   }
}
