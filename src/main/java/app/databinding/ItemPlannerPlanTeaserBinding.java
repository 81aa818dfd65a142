/*
 * Abstract binding for the planner plan teaser item. The constructor stores the views that a
 * subclass has located into final fields. inflate creates the view tree and its concrete binding
 * in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemPlannerPlanTeaserBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final View itemPlannerPlanTeaserBackgroundBorderView;

    @NonNull
    public final View itemPlannerPlanTeaserBackgroundView;

    @NonNull
    public final ImageView itemPlannerPlanTeaserCurrentIcon;

    @NonNull
    public final TextView itemPlannerPlanTeaserCurrentLabel;

    @NonNull
    public final ConstraintLayout itemPlannerPlanTeaserLayout;

    @NonNull
    public final ImageView itemPlannerPlanTeaserLocked;

    @NonNull
    public final CircleImageView itemPlannerPlanTeaserPamImage;

    @NonNull
    public final TextView itemPlannerPlanTeaserSubtitle;

    @NonNull
    public final TextView itemPlannerPlanTeaserTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemPlannerPlanTeaserBinding(Object bindingComponent, View root, int localFieldCount,
                                   final View dividerView,final ImageView avatarPlaceholderImage,final View backgroundView,
                                   final ImageView iconImage,final TextView titleText,
                                   final ConstraintLayout avatarPlaceHolder,
                                   final ConstraintLayout contentLayout,final ImageView badgeImage,
                                   final CircleImageView avatarImage, final Space rightSpace, final TextView nameText,
                                   final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        // The border field receives the dividerView argument and the background field receives
        // backgroundView, so views must be passed in this parameter order.
        this.itemPlannerPlanTeaserBackgroundBorderView = dividerView;

        this.itemPlannerPlanTeaserBackgroundView = backgroundView;

        this.itemPlannerPlanTeaserCurrentIcon = iconImage;

        this.itemPlannerPlanTeaserCurrentLabel = titleText;

        // The layout field takes contentLayout and the locked field takes badgeImage.
        this.itemPlannerPlanTeaserLayout = contentLayout;

        this.itemPlannerPlanTeaserLocked = badgeImage;

        this.itemPlannerPlanTeaserPamImage = avatarImage;

        // The subtitle field takes the nameText argument and the title field takes subtitleText,
        // so callers must match positions rather than names.
        this.itemPlannerPlanTeaserSubtitle = nameText;

        this.itemPlannerPlanTeaserTitle = subtitleText;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ItemPlannerPlanTeaserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast because inflateInternal returns the general binding type.
        return (ItemPlannerPlanTeaserBinding) ViewDataBinding.inflateInternal(inflater, com.fennelia.pam.R.layout.item_planner_plan_teaser, root, attachToRoot, null);
    }
}
