package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the profile header layout; holds nine view references and leaves binding logic to a
 * subclass.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                   final View dividerView,final ImageView avatarPlaceholderImage,final View backgroundView,
                                   final ImageView iconImage,final TextView titleText,
                                   final ConstraintLayout avatarPlaceHolder,
                                   final ConstraintLayout contentLayout,final ImageView badgeImage,
                                   final CircleImageView avatarImage, final Space rightSpace, final TextView nameText,
                                   final TextView subtitleText) {
        // avatarPlaceholderImage, avatarPlaceHolder and rightSpace are accepted but not stored, so
        // callers cannot reach them through this binding.
        super(bindingComponent, root, localFieldCount);

        this.dividerView = dividerView;

        this.backgroundView = backgroundView;

        this.iconImage = iconImage;

        this.titleText = titleText;

        this.contentLayout = contentLayout;

        this.badgeImage = badgeImage;

        this.avatarImage = avatarImage;

        this.nameText = nameText;

        this.subtitleText = subtitleText;
    }
}
