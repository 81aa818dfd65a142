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

import p.p.c.Intrinsics;

/**
 * List row for one plan teaser, showing its title, subtitle, accent colour, lock state and mood
 * image, and opening the plan detail when tapped.
 */
public final class PlanTeaserItem
  extends d.g.a.t.a
{
  public ItemPlannerPlanTeaserBinding binding;
  public boolean highlighted;
  public final Context context;
  public final Plan plan;
  public final ContentType contentType;
  
  public PlanTeaserItem(Context context, Plan plan, ContentType contentType)
  {
    Intrinsics.e(context, "context");
    Intrinsics.e(plan, "plan");
    Intrinsics.e(contentType, "contentType");
    this.context = context;
    this.plan = plan;
    this.contentType = contentType;
  }
  
  /**
   * Only touches views once a binding exists, so calling this before the first bind does nothing.
   * The current icon is always hidden here, whatever the flag.
   */
  public final void applyHighlight(boolean highlighted)
  {
    ItemPlannerPlanTeaserBinding iconBinding = binding;
    if (iconBinding != null)
    {
      ImageView currentIcon = iconBinding.itemPlannerPlanTeaserCurrentIcon;
      if (currentIcon != null) {
        currentIcon.setVisibility(4);
      }
    }
    ItemPlannerPlanTeaserBinding labelBinding = binding;
    if (labelBinding != null)
    {
      TextView currentLabel = labelBinding.itemPlannerPlanTeaserCurrentLabel;
      if (currentLabel != null) {
        currentLabel.setVisibility(highlighted ? 0 : 4);
      }
    }
    ItemPlannerPlanTeaserBinding borderBinding = binding;
    if (borderBinding != null)
    {
      View borderView = borderBinding.itemPlannerPlanTeaserBackgroundBorderView;
      if (borderView != null) {
        borderView.setVisibility(highlighted ? 0 : 4);
      }
    }
  }
  
  @Override
  public int j()
  {
    return R.id.item_planner_plan_teaser_layout;
  }
  
  @Override
  public void m(l.y.a viewBinding, List list)
  {
    ItemPlannerPlanTeaserBinding binding = (ItemPlannerPlanTeaserBinding) viewBinding;
    Intrinsics.e(binding, "binding");
    Intrinsics.e(list, "payloads");
    this.binding = binding;
    // The secondary text colour is the fallback when the plan has no content, no accent colour, or
    // one that Color.parseColor rejects.
    int accentColor = l.h.c.a.b(context, R.color.text_secondary);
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
    // Re-applied on every bind because the binding may be a recycled view still carrying another
    // item's highlight.
    applyHighlight(highlighted);
    TextView titleView = binding.itemPlannerPlanTeaserTitle;
    Intrinsics.d(titleView, "binding.itemPlannerPlanTeaserTitle");
    Content titleContent = plan.getContent();
    titleView.setText(titleContent != null ? titleContent.getHeadline() : null);
    TextView subtitleView = binding.itemPlannerPlanTeaserSubtitle;
    Intrinsics.d(subtitleView, "binding.itemPlannerPlanTeaserSubtitle");
    Content subtitleContent = plan.getContent();
    subtitleView.setText(subtitleContent != null ? subtitleContent.getSubhead() : null);
    View backgroundView = binding.itemPlannerPlanTeaserBackgroundView;
    Intrinsics.d(backgroundView, "binding.itemPlannerPlanTeaserBackgroundView");
    backgroundView.setBackgroundTintList(ColorStateList.valueOf(accentColor));
    binding.itemPlannerPlanTeaserTitle.setBackgroundColor(accentColor);
    binding.itemPlannerPlanTeaserSubtitle.setTextColor(accentColor);
    ImageView lockedView = binding.itemPlannerPlanTeaserLocked;
    Intrinsics.d(lockedView, "binding.itemPlannerPlanTeaserLocked");
    IapManager iapManager = IapManager.instance;
    Meta meta = plan.getMeta();
    // The lock icon is hidden (INVISIBLE, 4) when the user is entitled to the plan's virtual goods
    // and shown (VISIBLE, 0) otherwise; a plan with no meta passes null identifiers.
    lockedView.setVisibility(iapManager.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 4 : 0);
    CircleImageView pamImage = binding.itemPlannerPlanTeaserPamImage;
    Intrinsics.d(pamImage, "binding.itemPlannerPlanTeaserPamImage");
    Content imageContent = plan.getContent();
    List<String> moodImages;
    String moodImage;
    if (imageContent != null && (moodImages = imageContent.getMoodImages()) != null) {
      moodImage = p.l.e.g(moodImages);
    } else {
      moodImage = null;
    }
    ContentType contentType = this.contentType;
    new PlaceholderImageLoader(pamImage, moodImage, contentType, null).loadInto();
    View borderView;
    ImageView currentIcon;
    // Type-specific colours and outline only apply to ordinals 1 and 2; any other content type
    // keeps the layout defaults.
    switch (this.contentType.ordinal())
    {
    default: 
      break;
    case 2: 
      binding.itemPlannerPlanTeaserCurrentLabel.setBackgroundColor(l.h.c.a.b(context, R.color.workout_main));
      borderView = binding.itemPlannerPlanTeaserBackgroundBorderView;
      Intrinsics.d(borderView, "binding.itemPlannerPlanTeaserBackgroundBorderView");
      borderView.setBackground(context.getDrawable(R.drawable.outline_rounded_workout_4dp));
      currentIcon = binding.itemPlannerPlanTeaserCurrentIcon;
      Intrinsics.d(currentIcon, "binding.itemPlannerPlanTeaserCurrentIcon");
      currentIcon.setImageTintList(ColorStateList.valueOf(l.h.c.a.b(context, R.color.workout_main)));
      break;
    case 1: 
      binding.itemPlannerPlanTeaserCurrentLabel.setBackgroundColor(l.h.c.a.b(context, R.color.recipe_main));
      borderView = binding.itemPlannerPlanTeaserBackgroundBorderView;
      Intrinsics.d(borderView, "binding.itemPlannerPlanTeaserBackgroundBorderView");
      borderView.setBackground(context.getDrawable(R.drawable.outline_rounded_recipe_4dp));
      currentIcon = binding.itemPlannerPlanTeaserCurrentIcon;
      Intrinsics.d(currentIcon, "binding.itemPlannerPlanTeaserCurrentIcon");
      currentIcon.setImageTintList(ColorStateList.valueOf(l.h.c.a.b(context, R.color.recipe_main)));
      break;
    }
    // A fresh listener is attached on each bind so a recycled view always opens this item's plan.
    binding.itemPlannerPlanTeaserLayout.setOnClickListener(new PlanTeaserClickListener(this));
  }
  
  @Override
  public l.y.a n(LayoutInflater inflater, ViewGroup parent)
  {
    Intrinsics.e(inflater, "inflater");
    l.k.c defaultComponent = l.k.e.a;
    ItemPlannerPlanTeaserBinding binding = (ItemPlannerPlanTeaserBinding) ViewDataBinding.i(inflater, R.layout.item_planner_plan_teaser, parent, false, null);
    Intrinsics.d(binding, "ItemPlannerPlanTeaserBin\u2026(inflater, parent, false)");
    return binding;
  }
}
