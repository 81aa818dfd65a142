/*
 * Creates the generated data-binding object for an inflated layout's root view. A layout resource
 * id is first translated through the static layoutIds table into a small index from 1 to 58. That
 * index selects one case in the single-view getDataBinder, which checks the root view's tag
 * against one exact string and then either constructs the matching binding class or throws. Ids
 * missing from the table give null, and the array overload returns null whenever it does not
 * throw. collectDependencies gives the caller one further mapper, from the data binding base
 * adapters library.
 */
package com.fennelia.pam;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnimatedTextItemBinding;
import app.databinding.FragmentBlogDetailBindingImpl;
import app.databinding.BlogDetailBindingImpl;
import app.databinding.BlogsSearchBinding;
import app.databinding.ErrorLayoutBindingImpl;
import app.databinding.ErrorStateBinding;
import app.databinding.FilterGroupBinding;
import app.databinding.FragmentAccountBindingImpl;
import app.databinding.FragmentIapBinding;
import app.databinding.FragmentMeasurementSystemBindingImpl;
import app.databinding.FragmentMyPlanBindingImpl;
import app.databinding.FragmentMySubscriptionBindingImpl;
import app.databinding.FragmentPlannerDetailBindingImpl;
import app.databinding.FragmentRecipeDetailBindingImpl;
import app.databinding.FragmentWorkoutPlannerBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.ItemBlogBindingImpl;
import app.databinding.ItemFilterBindingImpl;
import app.databinding.ItemIconBinding;
import app.databinding.ItemPlannerAttributesBindingImpl;
import app.databinding.ItemRecipeNutritionDietaryBindingImpl;
import app.databinding.ItemRecipeStepBindingImpl;
import app.databinding.ItemRecipeStepFocusBindingImpl;
import app.databinding.ItemRecipesBindingImpl;
import app.databinding.ItemPlannerAddRestDayBindingImpl;
import app.databinding.ItemTestToolsPurchaseBindingImpl;
import app.databinding.ItemViewBinding;
import app.databinding.LayoutBlogsEmptyBindingImpl;
import app.databinding.LayoutMealPlannerEmptyBindingImpl;
import app.databinding.PlannerHeaderBinding;
import app.databinding.StatusBinding;
import app.databinding.LayoutPremiumContentBindingImpl;
import app.databinding.EmptyLayoutBinding;
import app.databinding.LayoutSearchModeBinding;
import app.databinding.LayoutWorkoutPlannerEmptyBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.LegalBinding;
import app.databinding.MealsPlanFragmentBindingImpl;
import app.databinding.NewsletterBinding;
import app.databinding.NutritionDetailsItemBindingImpl;
import app.databinding.PlannerBinding;
import app.databinding.PlannerDetailBinding;
import app.databinding.PlannerGroupBinding;
import app.databinding.PlannerItemBinding;
import app.databinding.PlannerPlanTeaserBindingImpl;
import app.databinding.RecipeDetailBinding;
import app.databinding.RecipeDetailFocusBindingImpl;
import app.databinding.RecipeNutritionIngredientsBinding;
import app.databinding.RecipesSearchBinding;
import app.databinding.RestDayBinding;
import app.databinding.SearchResultBinding;
import app.databinding.ShoppingListBindingImpl;
import app.databinding.ShoppingListItemBinding;
import app.databinding.TestToolsBindingImpl;
import app.databinding.TextViewBinding;
import app.databinding.WhatsNewBindingImpl;
import app.databinding.WorkoutsFragmentBindingImpl;
import app.databinding.ItemWorkoutsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; its only shared data is the static layoutIds table, which the static
 * block fills once when the class loads and the methods shown here only read. Every instance
 * therefore works from the same table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run from 1 to 58 with no gaps, one per layout. None is 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not mapped". A
   * new layout needs an unused constant above 0, a put in the static block and its own case in the
   * switch.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 1;
  private static final int LAYOUT_FRAGMENTBLOGDETAIL = 2;
  private static final int LAYOUT_FRAGMENTBLOGS = 3;
  private static final int LAYOUT_FRAGMENTHOME = 4;
  private static final int LAYOUT_FRAGMENTIAP = 5;
  private static final int LAYOUT_FRAGMENTLEGAL = 6;
  private static final int LAYOUT_FRAGMENTMEALSPLAN = 7;
  private static final int LAYOUT_FRAGMENTMEASUREMENTSYSTEM = 8;
  private static final int LAYOUT_FRAGMENTMYPLAN = 9;
  private static final int LAYOUT_FRAGMENTMYSUBSCRIPTION = 10;
  private static final int LAYOUT_FRAGMENTNEWSLETTER = 11;
  private static final int LAYOUT_FRAGMENTPLANNER = 12;
  private static final int LAYOUT_FRAGMENTPLANNERDETAIL = 13;
  private static final int LAYOUT_FRAGMENTRECIPEDETAIL = 14;
  private static final int LAYOUT_FRAGMENTRECIPEDETAILFOCUS = 15;
  private static final int LAYOUT_FRAGMENTRECIPES = 16;
  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 17;
  private static final int LAYOUT_FRAGMENTTESTTOOLS = 18;
  private static final int LAYOUT_FRAGMENTWHATSNEW = 19;
  private static final int LAYOUT_FRAGMENTWORKOUTS = 20;
  private static final int LAYOUT_FRAGMENTWORKOUTSPLAN = 21;
  private static final int LAYOUT_ITEMBLOGS = 22;
  private static final int LAYOUT_ITEMFILTER = 23;
  private static final int LAYOUT_ITEMFILTERGROUP = 24;
  private static final int LAYOUT_ITEMICON = 25;
  private static final int LAYOUT_ITEMIMAGE = 26;
  private static final int LAYOUT_ITEMPLANNERATTRIBUTES = 27;
  private static final int LAYOUT_ITEMPLANNERCONTENT = 28;
  private static final int LAYOUT_ITEMPLANNERGROUP = 29;
  private static final int LAYOUT_ITEMPLANNERPLANTEASER = 30;
  private static final int LAYOUT_ITEMRECIPENUTRITIONDIETARY = 31;
  private static final int LAYOUT_ITEMRECIPENUTRITIONINGREDIENTS = 32;
  private static final int LAYOUT_ITEMRECIPENUTRITIONNUTRIENTS = 33;
  private static final int LAYOUT_ITEMRECIPESTEP = 34;
  private static final int LAYOUT_ITEMRECIPESTEPFOCUS = 35;
  private static final int LAYOUT_ITEMRECIPES = 36;
  private static final int LAYOUT_ITEMSEARCHRESULT = 37;
  private static final int LAYOUT_ITEMSHOPPINGLIST = 38;
  private static final int LAYOUT_ITEMTAG = 39;
  private static final int LAYOUT_ITEMTESTTOOLSPURCHASE = 40;
  private static final int LAYOUT_ITEMWHATSNEW = 41;
  private static final int LAYOUT_ITEMWORKOUTS = 42;
  private static final int LAYOUT_LAYOUTBLOGDETAIL = 43;
  private static final int LAYOUT_LAYOUTBLOGSEMPTY = 44;
  private static final int LAYOUT_LAYOUTERROR = 45;
  private static final int LAYOUT_LAYOUTERRORBILLING = 46;
  private static final int LAYOUT_LAYOUTMEALPLANNEREMPTY = 47;
  private static final int LAYOUT_LAYOUTPLANNERADDRESTDAY = 48;
  private static final int LAYOUT_LAYOUTPLANNERDETAIL = 49;
  private static final int LAYOUT_LAYOUTPLANNERRESTDAY = 50;
  private static final int LAYOUT_LAYOUTPREMIUMBANNER = 51;
  private static final int LAYOUT_LAYOUTPREMIUMBANNERGRADIENT = 52;
  private static final int LAYOUT_LAYOUTPREMIUMCONTENT = 53;
  private static final int LAYOUT_LAYOUTRECIPEDETAIL = 54;
  private static final int LAYOUT_LAYOUTRECIPESEMPTY = 55;
  private static final int LAYOUT_LAYOUTSEARCHMODE = 56;
  private static final int LAYOUT_LAYOUTWORKOUTPLANNEREMPTY = 57;
  private static final int LAYOUT_LAYOUTWORKOUTSEMPTY = 58;

  // Maps layout resource ids to the internal indices used below
  public static final SparseIntArray layoutIds = new SparseIntArray(58);

  static {
    // Each put is keyed by the R.layout resource id and stores that layout's index. The 58 puts
    // match the initial capacity of 58. A second put with a key already present would overwrite
    // the earlier index, so each layout appears exactly once.
    layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(R.layout.fragment_blog_detail, LAYOUT_FRAGMENTBLOGDETAIL);
    layoutIds.put(R.layout.fragment_blogs, LAYOUT_FRAGMENTBLOGS);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_iap, LAYOUT_FRAGMENTIAP);
    layoutIds.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    layoutIds.put(R.layout.fragment_meals_plan, LAYOUT_FRAGMENTMEALSPLAN);
    layoutIds.put(R.layout.fragment_measurement_system, LAYOUT_FRAGMENTMEASUREMENTSYSTEM);
    layoutIds.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    layoutIds.put(R.layout.fragment_my_subscription, LAYOUT_FRAGMENTMYSUBSCRIPTION);
    layoutIds.put(R.layout.fragment_newsletter, LAYOUT_FRAGMENTNEWSLETTER);
    layoutIds.put(R.layout.fragment_planner, LAYOUT_FRAGMENTPLANNER);
    layoutIds.put(R.layout.fragment_planner_detail, LAYOUT_FRAGMENTPLANNERDETAIL);
    layoutIds.put(R.layout.fragment_recipe_detail, LAYOUT_FRAGMENTRECIPEDETAIL);
    layoutIds.put(R.layout.fragment_recipe_detail_focus, LAYOUT_FRAGMENTRECIPEDETAILFOCUS);
    layoutIds.put(R.layout.fragment_recipes, LAYOUT_FRAGMENTRECIPES);
    layoutIds.put(R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    layoutIds.put(R.layout.fragment_testtools, LAYOUT_FRAGMENTTESTTOOLS);
    layoutIds.put(R.layout.fragment_whats_new, LAYOUT_FRAGMENTWHATSNEW);
    layoutIds.put(R.layout.fragment_workouts, LAYOUT_FRAGMENTWORKOUTS);
    layoutIds.put(R.layout.fragment_workouts_plan, LAYOUT_FRAGMENTWORKOUTSPLAN);
    // The item layouts take indices 22 to 42, after the fragment layouts. The order of the puts
    // does not affect lookups, because SparseIntArray keeps its keys sorted by resource id
    // whatever order they arrive in.
    layoutIds.put(R.layout.item_blogs, LAYOUT_ITEMBLOGS);
    layoutIds.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    layoutIds.put(R.layout.item_filter_group, LAYOUT_ITEMFILTERGROUP);
    layoutIds.put(R.layout.item_icon, LAYOUT_ITEMICON);
    layoutIds.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutIds.put(R.layout.item_planner_attributes, LAYOUT_ITEMPLANNERATTRIBUTES);
    layoutIds.put(R.layout.item_planner_content, LAYOUT_ITEMPLANNERCONTENT);
    layoutIds.put(R.layout.item_planner_group, LAYOUT_ITEMPLANNERGROUP);
    layoutIds.put(R.layout.item_planner_plan_teaser, LAYOUT_ITEMPLANNERPLANTEASER);
    layoutIds.put(R.layout.item_recipe_nutrition_dietary, LAYOUT_ITEMRECIPENUTRITIONDIETARY);
    layoutIds.put(R.layout.item_recipe_nutrition_ingredients, LAYOUT_ITEMRECIPENUTRITIONINGREDIENTS);
    layoutIds.put(R.layout.item_recipe_nutrition_nutrients, LAYOUT_ITEMRECIPENUTRITIONNUTRIENTS);
    layoutIds.put(R.layout.item_recipe_step, LAYOUT_ITEMRECIPESTEP);
    layoutIds.put(R.layout.item_recipe_step_focus, LAYOUT_ITEMRECIPESTEPFOCUS);
    layoutIds.put(R.layout.item_recipes, LAYOUT_ITEMRECIPES);
    layoutIds.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    layoutIds.put(R.layout.item_shopping_list, LAYOUT_ITEMSHOPPINGLIST);
    layoutIds.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    layoutIds.put(R.layout.item_test_tools_purchase, LAYOUT_ITEMTESTTOOLSPURCHASE);
    layoutIds.put(R.layout.item_whats_new, LAYOUT_ITEMWHATSNEW);
    layoutIds.put(R.layout.item_workouts, LAYOUT_ITEMWORKOUTS);
    // Layouts named with the layout_ prefix take the last block of indices, 43 to 58.
    layoutIds.put(R.layout.layout_blog_detail, LAYOUT_LAYOUTBLOGDETAIL);
    layoutIds.put(R.layout.layout_blogs_empty, LAYOUT_LAYOUTBLOGSEMPTY);
    layoutIds.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    layoutIds.put(R.layout.layout_error_billing, LAYOUT_LAYOUTERRORBILLING);
    layoutIds.put(R.layout.layout_meal_planner_empty, LAYOUT_LAYOUTMEALPLANNEREMPTY);
    layoutIds.put(R.layout.layout_planner_add_rest_day, LAYOUT_LAYOUTPLANNERADDRESTDAY);
    layoutIds.put(R.layout.layout_planner_detail, LAYOUT_LAYOUTPLANNERDETAIL);
    layoutIds.put(R.layout.layout_planner_rest_day, LAYOUT_LAYOUTPLANNERRESTDAY);
    layoutIds.put(R.layout.layout_premium_banner, LAYOUT_LAYOUTPREMIUMBANNER);
    layoutIds.put(R.layout.layout_premium_banner_gradient, LAYOUT_LAYOUTPREMIUMBANNERGRADIENT);
    layoutIds.put(R.layout.layout_premium_content, LAYOUT_LAYOUTPREMIUMCONTENT);
    layoutIds.put(R.layout.layout_recipe_detail, LAYOUT_LAYOUTRECIPEDETAIL);
    layoutIds.put(R.layout.layout_recipes_empty, LAYOUT_LAYOUTRECIPESEMPTY);
    layoutIds.put(R.layout.layout_search_mode, LAYOUT_LAYOUTSEARCHMODE);
    layoutIds.put(R.layout.layout_workout_planner_empty, LAYOUT_LAYOUTWORKOUTPLANNEREMPTY);
    // This is the last entry. Static initialization finishes before any method of the class can
    // run, so both getDataBinder overloads always see the full table.
    layoutIds.put(R.layout.layout_workouts_empty, LAYOUT_LAYOUTWORKOUTSEMPTY);
  }

  /**
   * Builds the binding for one root view. The resource id is looked up first, so a layout not in
   * the table returns null without the view being read. For a mapped layout the view must carry a
   * tag; the switch then picks the case, and that case compares the tag with one fixed string.
   * Example: R.layout.fragment_iap maps to 5, so case LAYOUT_FRAGMENTIAP runs. A view tagged
   * "layout/fragment_iap_0" yields new FragmentIapBinding(component, view). Any other non-null tag
   * throws IllegalArgumentException naming fragment_iap and the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int is accepted here, including 0 or a negative value. A key not in the table gives 0
    // rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only indices 1 to 58 get past this check. The 0 from a miss goes straight to the null return
    // at the end, so in that case the view is never touched and may even be null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the null check and by whichever case runs. If view is
      // null on this path, getTag throws NullPointerException.
      final Object tag = view.getTag();
      // A missing tag fails here, before the switch, for every mapped layout. So an absent tag
      // produces this RuntimeException, and a tag that is present but wrong produces the
      // per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through to the next. Every index the
      // static block stores has a matching case.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names here. For example, fragment_blog_detail
        // builds FragmentBlogDetailBindingImpl, while layout_blog_detail builds BlogDetailBindingImpl. When
        // editing, take the pairing from this switch, not from the names.
        case  LAYOUT_FRAGMENTACCOUNT: {
          // equals is called on the string literal, not on the tag. A tag that is not a String
          // therefore just fails the comparison instead of throwing ClassCastException. The match
          // is exact and case-sensitive.
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the wrong tag value appears in the
          // exception text next to the expected layout name.
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGDETAIL: {
          if ("layout/fragment_blog_detail_0".equals(tag)) {
            return new FragmentBlogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGS: {
          if ("layout/fragment_blogs_0".equals(tag)) {
            // Some class names end in Impl and some do not. This mapper constructs whichever class
            // the case names, always with the same two arguments: the component and the tagged
            // root view.
            return new BlogsSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIAP: {
          if ("layout/fragment_iap_0".equals(tag)) {
            return new FragmentIapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            return new LegalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEALSPLAN: {
          if ("layout/fragment_meals_plan_0".equals(tag)) {
            return new MealsPlanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meals_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTSYSTEM: {
          if ("layout/fragment_measurement_system_0".equals(tag)) {
            return new FragmentMeasurementSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_system is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPLAN: {
          if ("layout/fragment_my_plan_0".equals(tag)) {
            return new FragmentMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSUBSCRIPTION: {
          if ("layout/fragment_my_subscription_0".equals(tag)) {
            return new FragmentMySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLETTER: {
          if ("layout/fragment_newsletter_0".equals(tag)) {
            return new NewsletterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newsletter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNER: {
          if ("layout/fragment_planner_0".equals(tag)) {
            return new PlannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNERDETAIL: {
          if ("layout/fragment_planner_detail_0".equals(tag)) {
            return new PlannerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEDETAIL: {
          if ("layout/fragment_recipe_detail_0".equals(tag)) {
            return new FragmentRecipeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEDETAILFOCUS: {
          if ("layout/fragment_recipe_detail_focus_0".equals(tag)) {
            return new RecipeDetailFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_detail_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPES: {
          if ("layout/fragment_recipes_0".equals(tag)) {
            return new RecipesSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGLIST: {
          if ("layout/fragment_shopping_list_0".equals(tag)) {
            return new ShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTOOLS: {
          if ("layout/fragment_testtools_0".equals(tag)) {
            return new TestToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testtools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEW: {
          if ("layout/fragment_whats_new_0".equals(tag)) {
            return new WhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTS: {
          if ("layout/fragment_workouts_0".equals(tag)) {
            return new WorkoutsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workouts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTSPLAN: {
          if ("layout/fragment_workouts_plan_0".equals(tag)) {
            // fragment_workouts_plan is index 21 and builds FragmentWorkoutPlannerBindingImpl. A
            // lookup for fragment_workouts gives index 20 and lands in the case above, so the two
            // similar layout names never share a case.
            return new FragmentWorkoutPlannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workouts_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOGS: {
          if ("layout/item_blogs_0".equals(tag)) {
            return new ItemBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERGROUP: {
          if ("layout/item_filter_group_0".equals(tag)) {
            return new FilterGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          // Index 26: a view tagged "layout/item_image_0" becomes an ItemViewBinding. A view
          // tagged "layout/item_icon_0" but passed with R.layout.item_image still throws here,
          // because each case compares only against its own string.
          if ("layout/item_image_0".equals(tag)) {
            return new ItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANNERATTRIBUTES: {
          if ("layout/item_planner_attributes_0".equals(tag)) {
            return new ItemPlannerAttributesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planner_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANNERCONTENT: {
          if ("layout/item_planner_content_0".equals(tag)) {
            return new PlannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planner_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANNERGROUP: {
          if ("layout/item_planner_group_0".equals(tag)) {
            return new PlannerGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planner_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANNERPLANTEASER: {
          if ("layout/item_planner_plan_teaser_0".equals(tag)) {
            return new PlannerPlanTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planner_plan_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPENUTRITIONDIETARY: {
          if ("layout/item_recipe_nutrition_dietary_0".equals(tag)) {
            return new ItemRecipeNutritionDietaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_nutrition_dietary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPENUTRITIONINGREDIENTS: {
          if ("layout/item_recipe_nutrition_ingredients_0".equals(tag)) {
            return new RecipeNutritionIngredientsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_nutrition_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPENUTRITIONNUTRIENTS: {
          if ("layout/item_recipe_nutrition_nutrients_0".equals(tag)) {
            return new NutritionDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_nutrition_nutrients is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPESTEP: {
          if ("layout/item_recipe_step_0".equals(tag)) {
            return new ItemRecipeStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPESTEPFOCUS: {
          if ("layout/item_recipe_step_focus_0".equals(tag)) {
            return new ItemRecipeStepFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_step_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPES: {
          if ("layout/item_recipes_0".equals(tag)) {
            return new ItemRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGLIST: {
          if ("layout/item_shopping_list_0".equals(tag)) {
            return new ShoppingListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            // Index 39. The tag comparison uses the layout name item_tag, not the binding class
            // name, so renaming TextViewBinding would leave this check unchanged.
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTTOOLSPURCHASE: {
          if ("layout/item_test_tools_purchase_0".equals(tag)) {
            return new ItemTestToolsPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_tools_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATSNEW: {
          if ("layout/item_whats_new_0".equals(tag)) {
            return new AnimatedTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKOUTS: {
          if ("layout/item_workouts_0".equals(tag)) {
            return new ItemWorkoutsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workouts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOGDETAIL: {
          if ("layout/layout_blog_detail_0".equals(tag)) {
            return new BlogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLOGSEMPTY: {
          if ("layout/layout_blogs_empty_0".equals(tag)) {
            return new LayoutBlogsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blogs_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORBILLING: {
          if ("layout/layout_error_billing_0".equals(tag)) {
            return new ErrorStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEALPLANNEREMPTY: {
          if ("layout/layout_meal_planner_empty_0".equals(tag)) {
            return new LayoutMealPlannerEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_meal_planner_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLANNERADDRESTDAY: {
          if ("layout/layout_planner_add_rest_day_0".equals(tag)) {
            return new ItemPlannerAddRestDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_planner_add_rest_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLANNERDETAIL: {
          if ("layout/layout_planner_detail_0".equals(tag)) {
            // Index 49, layout_planner_detail, builds FragmentPlannerDetailBindingImpl. Index 13,
            // fragment_planner_detail, builds PlannerDetailBinding. The two detail cases pair
            // their names the opposite way round, so keep them distinct when changing either one.
            return new FragmentPlannerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_planner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLANNERRESTDAY: {
          if ("layout/layout_planner_rest_day_0".equals(tag)) {
            return new RestDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_planner_rest_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMBANNER: {
          if ("layout/layout_premium_banner_0".equals(tag)) {
            return new PlannerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMBANNERGRADIENT: {
          if ("layout/layout_premium_banner_gradient_0".equals(tag)) {
            return new StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_banner_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREMIUMCONTENT: {
          if ("layout/layout_premium_content_0".equals(tag)) {
            return new LayoutPremiumContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_premium_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPEDETAIL: {
          if ("layout/layout_recipe_detail_0".equals(tag)) {
            return new RecipeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPESEMPTY: {
          if ("layout/layout_recipes_empty_0".equals(tag)) {
            return new EmptyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipes_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHMODE: {
          if ("layout/layout_search_mode_0".equals(tag)) {
            return new LayoutSearchModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKOUTPLANNEREMPTY: {
          if ("layout/layout_workout_planner_empty_0".equals(tag)) {
            return new LayoutWorkoutPlannerEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_workout_planner_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKOUTSEMPTY: {
          if ("layout/layout_workouts_empty_0".equals(tag)) {
            // This is the final index, 58. A layout added to the table without a case of its own
            // would pass the tag check, miss every case and reach the null return below.
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_workouts_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in layoutIds, in which case the view is never read. It is also
    // reached when a stored index has no case. Either way the caller gets null, not an exception.
    return null;
  }

  /**
   * Takes an array of views instead of a single root. It returns null for a null or empty array
   * and looks the id up the same way as the single-view overload. For a mapped layout the first
   * view must carry a tag, or RuntimeException is thrown. When the tag is present it still returns
   * null, because this overload constructs no binding for any of the 58 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These checks come first so that views[0] below cannot throw ArrayIndexOutOfBoundsException.
    // An array whose first element is null would still throw NullPointerException at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: an unknown id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The unmapped path and the tagged mapped path both end here with null. The only other outcome
    // is the RuntimeException for a missing tag.
    return null;
  }

  /**
   * Reports the other mappers this one depends on: a single base adapters mapper from the data
   * binding library. Each call creates a new instance, held in a new mutable ArrayList with
   * initial capacity 1 for that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Without the package prefix, the expression would
    // construct this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is handed straight to the caller; nothing here keeps a reference to it.
    return result;
  }
}
