/*
 * Renders one plan teaser row in a FastAdapter list. bindView fills title, subtitle and mood image
 * from the plan's content, tints the card with the plan's accent colour, shows a lock when the
 * user lacks entitlement, and styles the current-plan badge by content type. The binding is kept
 * in a field so applyHighlight can toggle the current-plan icon, label and border later, and
 * bindView re-applies the highlighted field on every bind. Taps go to PlanTeaserClickListener,
 * which opens the detail screen.
 */
package app.myplan.planner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ItemPlannerPlanTeaserBinding;
import app.common.ContentType;
import app.billing.listener.IapManager;
import app.glide.PlaceholderImageLoader;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;
import com.fennelia.pam.data.planner.objects.Plan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.collections.CollectionsKt;

public final class PlanTeaserItem
  extends AbstractBindingItem
{
  /**
   * Null until the first bindView; after recycling it points at the views bound most recently.
   */
  public ItemPlannerPlanTeaserBinding binding;
  /**
   * Only bindView reads this field. applyHighlight does not store its argument here, so a caller
   * who wants the state to survive a rebind must set this field as well.
   */
  public boolean highlighted;
  public final Context context;
  public final Plan plan;
  public final ContentType contentType;
  
  public PlanTeaserItem(Context context, Plan plan, ContentType contentType)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(plan, "plan");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    this.context = context;
    this.plan = plan;
    this.contentType = contentType;
  }
  
  /**
   * Only touches views once a binding exists, so calling this before the first bind does nothing.
   */
  public final void applyHighlight(boolean highlighted)
  {
    ItemPlannerPlanTeaserBinding iconBinding = binding;
    if (iconBinding != null)
    {
      ImageView currentIcon = iconBinding.itemPlannerPlanTeaserCurrentIcon;
      if (currentIcon != null) {
        currentIcon.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
      }
    }
    ItemPlannerPlanTeaserBinding labelBinding = binding;
    if (labelBinding != null)
    {
      TextView currentLabel = labelBinding.itemPlannerPlanTeaserCurrentLabel;
      if (currentLabel != null) {
        currentLabel.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
      }
    }
    ItemPlannerPlanTeaserBinding borderBinding = binding;
    if (borderBinding != null)
    {
      View borderView = borderBinding.itemPlannerPlanTeaserBackgroundBorderView;
      if (borderView != null) {
        borderView.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
      }
    }
  }
  
  /**
   * FastAdapter uses this id as the view type, so rows with the same layout share recycled views.
   */
  @Override
  public int getType()
  {
    return R.id.item_planner_plan_teaser_layout;
  }
  
  @Override
  public void bindView(ViewBinding viewBinding, List list)
  {
    ItemPlannerPlanTeaserBinding binding = (ItemPlannerPlanTeaserBinding) viewBinding;
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(list, "payloads");
    this.binding = binding;
    // Fallback colour used when the plan has no content, has no accent colour, or has one that
    // Color.parseColor rejects.
    int accentColor = ContextCompat.getColor(context, R.color.text_secondary);
    // Color.parseColor throws on a malformed string, and the exception is swallowed so the bind
    // still completes. For example, "#3366FF" becomes that blue, while "3366FF" without the hash
    // throws and the text_secondary colour stays.
    try
    {
      Content content = plan.getContent();
      if (content != null)
      {
        String accentColorValue = content.getAccentColor();
        if (accentColorValue != null) {
          accentColor = Color.parseColor(accentColorValue);
        }
      }
    }
    catch (Exception ignored) {}
    // Re-applied on every bind because a recycled view can still show the previous item's
    // highlight.
    applyHighlight(highlighted);
    TextView titleView = binding.itemPlannerPlanTeaserTitle;
    Intrinsics.checkNotNullExpressionValue(titleView, "binding.itemPlannerPlanTeaserTitle");
    Content titleContent = plan.getContent();
    titleView.setText(titleContent != null ? titleContent.getHeadline() : null);
    TextView subtitleView = binding.itemPlannerPlanTeaserSubtitle;
    Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.itemPlannerPlanTeaserSubtitle");
    Content subtitleContent = plan.getContent();
    subtitleView.setText(subtitleContent != null ? subtitleContent.getSubhead() : null);
    View backgroundView = binding.itemPlannerPlanTeaserBackgroundView;
    Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.itemPlannerPlanTeaserBackgroundView");
    // One accent colour drives three views: the background tint, the title's background and the
    // subtitle's text colour.
    backgroundView.setBackgroundTintList(ColorStateList.valueOf(accentColor));
    binding.itemPlannerPlanTeaserTitle.setBackgroundColor(accentColor);
    binding.itemPlannerPlanTeaserSubtitle.setTextColor(accentColor);
    ImageView lockedView = binding.itemPlannerPlanTeaserLocked;
    Intrinsics.checkNotNullExpressionValue(lockedView, "binding.itemPlannerPlanTeaserLocked");
    IapManager iapManager = IapManager.INSTANCE;
    Meta meta = plan.getMeta();
    // 4 is View.INVISIBLE and 0 is View.VISIBLE. The lock is hidden when IapManager reports
    // entitlement for the plan's virtual goods identifiers, which are passed as null when the plan
    // has no meta.
    lockedView.setVisibility(iapManager.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 4 : 0);
    CircleImageView pamImage = binding.itemPlannerPlanTeaserPamImage;
    Intrinsics.checkNotNullExpressionValue(pamImage, "binding.itemPlannerPlanTeaserPamImage");
    Content imageContent = plan.getContent();
    List<String> moodImages;
    String moodImage;
    // Only the first mood image is used. Missing content, a missing list or an empty list gives
    // null, and PlaceholderImageLoader handles that case.
    if (imageContent != null && (moodImages = imageContent.getMoodImages()) != null) {
      moodImage = CollectionsKt.firstOrNull(moodImages);
    } else {
      moodImage = null;
    }
    ContentType contentType = this.contentType;
    // No placeholder resource is passed here, whereas the content item passes its own
    // type-specific one.
    new PlaceholderImageLoader(pamImage, moodImage, contentType, null).loadInto();
    View borderView;
    ImageView currentIcon;
    // Ordinal 2 gets the workout colours and outline and ordinal 1 the recipe ones. Any other type
    // leaves the label, border and icon as they are.
    switch (this.contentType.ordinal())
    {
    default: 
      break;
    case 2: 
      binding.itemPlannerPlanTeaserCurrentLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.workout_main));
      borderView = binding.itemPlannerPlanTeaserBackgroundBorderView;
      Intrinsics.checkNotNullExpressionValue(borderView, "binding.itemPlannerPlanTeaserBackgroundBorderView");
      borderView.setBackground(context.getDrawable(R.drawable.outline_rounded_workout_4dp));
      currentIcon = binding.itemPlannerPlanTeaserCurrentIcon;
      Intrinsics.checkNotNullExpressionValue(currentIcon, "binding.itemPlannerPlanTeaserCurrentIcon");
      currentIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main)));
      break;
    case 1: 
      binding.itemPlannerPlanTeaserCurrentLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.recipe_main));
      borderView = binding.itemPlannerPlanTeaserBackgroundBorderView;
      Intrinsics.checkNotNullExpressionValue(borderView, "binding.itemPlannerPlanTeaserBackgroundBorderView");
      borderView.setBackground(context.getDrawable(R.drawable.outline_rounded_recipe_4dp));
      currentIcon = binding.itemPlannerPlanTeaserCurrentIcon;
      Intrinsics.checkNotNullExpressionValue(currentIcon, "binding.itemPlannerPlanTeaserCurrentIcon");
      currentIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main)));
      break;
    }
    // A fresh listener is attached on each bind, so a click on a recycled view refers to this item
    // and not to the one bound before.
    binding.itemPlannerPlanTeaserLayout.setOnClickListener(new PlanTeaserClickListener(this));
  }
  
  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the RecyclerView adds the inflated view to its parent itself.
    ItemPlannerPlanTeaserBinding binding = ItemPlannerPlanTeaserBinding.inflate(inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemPlannerPlanTeaserBin\u2026(inflater, parent, false)");
    return binding;
  }
}
