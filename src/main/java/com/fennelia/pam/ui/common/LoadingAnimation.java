/*
 * A Lottie animation view whose two layers, Heart_1 and Heart_2, are recoloured. The colours come
 * from the LoadingAnimation XML attributes when the view is inflated, with theme text colours as
 * defaults.
 */
package com.fennelia.pam.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimation extends LottieAnimationView {
    public final void setPrimaryColor(int color) {
        // The ** key path matches every item under the layer, and SRC_ATOP tints only the drawn
        // pixels while keeping their shape and alpha.
        addValueCallback(new KeyPath("Heart_1", "**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)));
    }

    public final void setSecondaryColor(int color) {
        addValueCallback(new KeyPath("Heart_2", "**"), LottieProperty.COLOR_FILTER, new LottieValueCallback(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)));
    }

    public LoadingAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingColors(attrs);
    }

    private final void setLoadingColors(AttributeSet attrs) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Indexes 0 and 1 below are the first and second entries of the LoadingAnimation
        // styleable. Without those attributes, the text_main and text_secondary colours are used.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingAnimation, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026e.LoadingAnimation, 0, 0)");
        try {
            setPrimaryColor(obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.text_main)));
            setSecondaryColor(obtainStyledAttributes.getColor(1, ContextCompat.getColor(getContext(), R.color.text_secondary)));
        } finally {
            // Recycling in finally releases the TypedArray even if a colour lookup throws.
            obtainStyledAttributes.recycle();
        }
    }
}
