/*
 * Declares the recipe item's binding base. Its constructor takes ten views in a fixed order and
 * keeps eight in public fields, leaving the favorite image and the favorite spacing unstored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemRecipesBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initializer rather than at its declaration.
     */
    public static final int ZERO;
    public final LottieAnimationView favoriteAnimation;
    public final ImageView addToPlanner;
    public final View favoriteClickArea;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final TextView likes;
    public final ImageView locked;
    public final TextView title;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order must match the casts in the subclass's private constructor, where
     * favoriteAnimation comes from slot 7 and rootLayout from slot 0.
     */
    public ItemRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView favoriteAnimation
        , ImageView addToPlanner
        , ImageView favorite
        , View favoriteClickArea
        , Space favoriteSpacing
        , ImageView image
        , ConstraintLayout rootLayout
        , TextView likes
        , ImageView locked
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteAnimation = favoriteAnimation;
        this.addToPlanner = addToPlanner;
        this.favoriteClickArea = favoriteClickArea;
        this.image = image;
        this.rootLayout = rootLayout;
        this.likes = likes;
        this.locked = locked;
        this.title = title;
    }
}
