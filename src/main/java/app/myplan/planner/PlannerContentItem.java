/*
 * Displays one planned recipe or workout inside a day's horizontal list. bindView applies
 * type-specific styling and placeholder and wires the four click targets, then calls updateButtons
 * and updateDataModel. updateDataModel takes the headline, first mood image and entitlement from
 * the entry's data model and hands them to bindContent, which writes them into the stored binding.
 * The owning group calls updateButtons again on each content refresh, so button visibility follows
 * the callbacks' current selection and the entry's variants.
 */
package app.myplan.planner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.databinding.ItemPlannerContentBinding;
import app.common.ContentType;
import app.planner.dialog.PlannerUtils.PlannerCallbacks;
import app.billing.listener.IapManager;
import app.glide.PlaceholderImageLoader;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;
import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.ui.myplan.PlannerDay;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.collections.CollectionsKt;

public final class PlannerContentItem
  extends AbstractBindingItem<ViewBinding>
{
  /**
   * Set by bindView; bindContent and updateButtons silently do nothing while it is null.
   */
  public ItemPlannerContentBinding binding;
  public final Fragment fragment;
  public final Entry entry;
  public final ContentType contentType;
  public final PlannerDay plannerDay;
  /**
   * May be null. Every use is guarded, and a null listener counts as having no selection.
   */
  public final PlannerCallbacks listener;
  public final boolean swapDisabled;
  /**
   * Placeholder drawable handed to the image loader. It starts as the recipe placeholder, and
   * bindView switches it to the workout one for ordinal 2 before any image is loaded.
   */
  public int placeholderRes;
  
  public PlannerContentItem(Fragment fragment, Entry entry, ContentType contentType, PlannerDay plannerDay, PlannerCallbacks listener, boolean swapDisabled)
  {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(entry, "entry");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    Intrinsics.checkNotNullParameter(plannerDay, "plannerDay");
    this.fragment = fragment;
    this.entry = entry;
    this.contentType = contentType;
    this.plannerDay = plannerDay;
    this.listener = listener;
    this.swapDisabled = swapDisabled;
    placeholderRes = R.drawable.empty_recipes_scaled_75;
  }
  
  /**
   * Writes only to the stored binding, so calling it before bindView drops the values. The lock is
   * shown (0) when not entitled and hidden (4) when entitled.
   */
  public final void bindContent(String title, String imageUrl, boolean entitled)
  {
    ItemPlannerContentBinding binding = this.binding;
    if (binding != null)
    {
      TextView titleView = binding.itemPlannerContentTitle;
      Intrinsics.checkNotNullExpressionValue(titleView, "unwrappedBinding.itemPlannerContentTitle");
      titleView.setText(title);
      ImageView imageView = binding.itemPlannerContentImage;
      Intrinsics.checkNotNullExpressionValue(imageView, "unwrappedBinding.itemPlannerContentImage");
      ContentType contentType = this.contentType;
      Integer placeholder = placeholderRes;
      new PlaceholderImageLoader(imageView, imageUrl, contentType, placeholder).loadInto();
      ImageView lockedView = binding.itemPlannerContentLocked;
      Intrinsics.checkNotNullExpressionValue(lockedView, "unwrappedBinding.itemPlannerContentLocked");
      lockedView.setVisibility(entitled ? 4 : 0);
    }
  }
  
  /**
   * Ordinal 1 expects a Recipe and ordinal 2 a Workout. Any other ordinal, a null model or a model
   * of the other class returns early, leaving the views as bindView left them.
   */
  public final void updateDataModel(Object dataModel)
  {
    int ordinal = contentType.ordinal();
    // Stays null when the model has no meta, and IapManager.isEntitled then receives that null.
    List<String> virtualGoodsIdentifiers = null;
    String headline;
    String moodImage;
    IapManager iapManager;
    Meta meta;
    if (ordinal != 1)
    {
      if (ordinal != 2) {
        return;
      }
      Workout workout = dataModel instanceof Workout ? (Workout) dataModel : null;
      if (workout == null) {
        return;
      }
      Content content = workout.getContent();
      headline = content != null ? content.getHeadline() : null;
      Content imageContent = workout.getContent();
      List<String> moodImages;
      // For example, mood images ["a.jpg", "b.jpg"] yield "a.jpg", while an empty list or missing
      // content yields null.
      if (imageContent != null && (moodImages = imageContent.getMoodImages()) != null) {
        moodImage = CollectionsKt.firstOrNull(moodImages);
      } else {
        moodImage = null;
      }
      iapManager = IapManager.INSTANCE;
      meta = workout.getMeta();
      if (meta != null) {
        virtualGoodsIdentifiers = meta.getVirtualGoodsIdentifiers();
      }
    }
    else
    {
      Recipe recipe = dataModel instanceof Recipe ? (Recipe) dataModel : null;
      if (recipe == null) {
        return;
      }
      Content content = recipe.getContent();
      headline = content != null ? content.getHeadline() : null;
      Content imageContent = recipe.getContent();
      List<String> moodImages;
      if (imageContent != null && (moodImages = imageContent.getMoodImages()) != null) {
        moodImage = CollectionsKt.firstOrNull(moodImages);
      } else {
        moodImage = null;
      }
      iapManager = IapManager.INSTANCE;
      meta = recipe.getMeta();
      if (meta != null) {
        virtualGoodsIdentifiers = meta.getVirtualGoodsIdentifiers();
      }
    }
    // Both branches converge here with the same three values, so recipes and workouts are drawn by
    // the same code.
    bindContent(headline, moodImage, iapManager.isEntitled(virtualGoodsIdentifiers));
  }
  
  /**
   * The add button and icon both follow listener.hasSelection(), while the swap button follows the
   * entry's variants.
   */
  public final void updateButtons()
  {
    ItemPlannerContentBinding addBinding = this.binding;
    // Starts at 0 (View.VISIBLE) and becomes 4 (View.INVISIBLE) only when one of the swap
    // conditions holds.
    int swapVisibility = 0;
    if (addBinding != null)
    {
      ImageView addView = addBinding.itemPlannerContentAdd;
      if (addView != null)
      {
        PlannerCallbacks listener = this.listener;
        addView.setVisibility(listener != null && listener.hasSelection() ? View.VISIBLE : View.INVISIBLE);
      }
    }
    ItemPlannerContentBinding iconBinding = this.binding;
    if (iconBinding != null)
    {
      ImageView iconView = iconBinding.itemPlannerContentIcon;
      if (iconView != null)
      {
        PlannerCallbacks listener = this.listener;
        iconView.setVisibility(listener != null && listener.hasSelection() ? View.VISIBLE : View.INVISIBLE);
      }
    }
    ItemPlannerContentBinding swapBinding = this.binding;
    if (swapBinding != null)
    {
      ImageView swapView = swapBinding.itemPlannerContentSwapPlan;
      if (swapView != null)
      {
        Collection<?> variantDataModels;
        // For example, swapDisabled false with two variant models shows the swap button, while
        // swapDisabled true, a null list or an empty list hides it.
        if (swapDisabled || (variantDataModels = entry.getVariantDataModels()) == null || variantDataModels.isEmpty()) {
          swapVisibility = 4;
        }
        swapView.setVisibility(swapVisibility);
      }
    }
  }
  
  @Override
  public int getType()
  {
    return R.id.item_planner_content_layout;
  }
  
  @Override
  public void bindView(ViewBinding viewBinding, List list)
  {
    ItemPlannerContentBinding binding = (ItemPlannerContentBinding) viewBinding;
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(list, "payloads");
    this.binding = binding;
    ImageView lockedView = binding.itemPlannerContentLocked;
    Intrinsics.checkNotNullExpressionValue(lockedView, "binding.itemPlannerContentLocked");
    // Hidden first so a recycled view does not keep the previous item's lock; updateDataModel
    // shows it again if the user is not entitled.
    lockedView.setVisibility(4);
    Context context = fragment.getContext();
    // Without a context, all type styling is skipped and placeholderRes keeps its current value.
    if (context != null)
    {
      int ordinal = contentType.ordinal();
      if (ordinal != 1)
      {
        if (ordinal == 2)
        {
          // Must be set before updateDataModel runs at the end of this method, because bindContent
          // passes it to the image loader.
          placeholderRes = R.drawable.empty_workouts_scaled_50;
          binding.itemPlannerContentAdd.setImageResource(R.drawable.add_workout);
          ImageView swapView = binding.itemPlannerContentSwapPlan;
          Intrinsics.checkNotNullExpressionValue(swapView, "binding.itemPlannerContentSwapPlan");
          swapView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main)));
          binding.itemPlannerContentImage.setImageResource(placeholderRes);
          binding.itemPlannerContentImage.setBackgroundColor(ContextCompat.getColor(context, R.color.workout_secondary));
          binding.itemPlannerContentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.workout_light));
          ImageView imageView = binding.itemPlannerContentImage;
          Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemPlannerContentImage");
          ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
          ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
          if (constraintParams != null) {
            // The image ratio depends on the type: 16:9 here and 4:5 in the recipe branch. Layout
            // params of any other class keep their ratio.
            constraintParams.dimensionRatio = "16:9";
          }
        }
      }
      else
      {
        placeholderRes = R.drawable.empty_recipes_scaled_75;
        binding.itemPlannerContentAdd.setImageResource(R.drawable.add_recipe);
        ImageView swapView = binding.itemPlannerContentSwapPlan;
        Intrinsics.checkNotNullExpressionValue(swapView, "binding.itemPlannerContentSwapPlan");
        swapView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main)));
        binding.itemPlannerContentImage.setImageResource(placeholderRes);
        binding.itemPlannerContentImage.setBackgroundColor(ContextCompat.getColor(context, R.color.recipe_secondary));
        binding.itemPlannerContentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.recipe_light));
        ImageView imageView = binding.itemPlannerContentImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemPlannerContentImage");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (constraintParams != null) {
          constraintParams.dimensionRatio = "4:5";
        }
      }
    }
    // The card body and the swap button share VariantClickListener, told apart by the first
    // argument.
    binding.itemPlannerContentLayout.setOnClickListener(new VariantClickListener(0, this));
    binding.itemPlannerContentAdd.setOnClickListener(new AddWorkoutClickListener(this));
    binding.itemPlannerContentIcon.setOnClickListener(new PlannedContentClickListener(this));
    binding.itemPlannerContentSwapPlan.setOnClickListener(new VariantClickListener(1, this));
    // Runs before the data model is read, so button state is set even when updateDataModel returns
    // early.
    updateButtons();
    updateDataModel(entry.getDataModel());
  }
  
  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    ItemPlannerContentBinding binding = ItemPlannerContentBinding.inflate(inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemPlannerContentBindin\u2026(inflater, parent, false)");
    return binding;
  }
}
