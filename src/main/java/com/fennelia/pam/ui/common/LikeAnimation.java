/*
 * A Lottie animation view whose heart layers are tinted with a single colour. On construction it
 * reads that colour from the view's LikeAnimation attributes, falling back to the text_main
 * colour, and applies it through setPrimaryColor.
 */
package com.fennelia.pam.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.fennelia.pam.R;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieProperty;

import com.airbnb.lottie.model.KeyPath;

import com.airbnb.lottie.value.LottieValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LikeAnimation extends LottieAnimationView {
    public LikeAnimation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLoadingColors(attributeSet);
    }

    private final void setLoadingColors(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.LikeAnimation, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026able.LikeAnimation, 0, 0)");
        int color;
        try {
            // Index 0 is the first attribute of the LikeAnimation styleable; when the layout does
            // not set it, the text_main colour is used instead.
            color = obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.text_main));
        } finally {
            // Recycling in the finally block returns the TypedArray even if reading the colour
            // throws.
            obtainStyledAttributes.recycle();
        }
        setPrimaryColor(color);
    }

    public final void setPrimaryColor(int i) {
        // The "**" wildcard matches every layer under "heart", and SRC_ATOP replaces their colour
        // while keeping each layer's alpha.
        addValueCallback(new KeyPath("heart", "**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP)));
    }
}
