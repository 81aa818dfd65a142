/*
 * Abstract binding base holding a title, a message, a root layout and a Lottie animation view,
 * plus a static inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {

    /**
     * Assigned once in the static initializer and final, so it always reads 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final LottieAnimationView animationView;

    public final TextView messageText;

    public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ConstraintLayout rootLayout, LottieAnimationView animationView
        , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    /**
     * Inflates R.layout.item_whats_new into root, attaching only when attachToRoot is true, with
     * no binding component. The cast throws ClassCastException if that layout's binding is of
     * another class.
     */
    public static LottieLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (LottieLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.fennelia.pam.R.layout.item_whats_new, root, attachToRoot, null);
    }
}
