/*
 * Keeps a button's left or right compound icon beside its centered text rather than at the edge.
 * After the normal layout, onLayout measures the text into textBounds, then for each side icon
 * present copies its bounds into the shared iconBounds, moves them horizontally and sets them back
 * on the drawable.
 */
package com.fennelia.pam.utils.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Custom button replacement in order to get buttons that have a layout differs as the system one (with centered icon)
 */

public final class CenteredIconButton extends AppCompatButton {

    public final Rect textBounds = new Rect();
    public final Rect iconBounds = new Rect();

    public CenteredIconButton(final Context context, final AttributeSet attrs) {
        // Passing buttonStyle as the default style attribute keeps the platform button look when
        // the XML sets no style.
        super(context, attrs, android.R.attr.buttonStyle);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final CharSequence text = getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        if (TextUtils.isEmpty(text)) {
            textBounds.setEmpty();
        } else {
            final TextPaint paint = getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "paint");
            paint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        }

        // Horizontal room inside the padding, e.g. a 300 px button with 16 px on each side gives
        // 268.
        final int innerWidth = getWidth() - (getPaddingLeft() + getPaddingRight());

        final Drawable[] compoundDrawables = getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");

        // Check left
        if (compoundDrawables[0] != null) {
            Drawable drawable = compoundDrawables[0];
            Intrinsics.checkNotNull(drawable);
            drawable.copyBounds(iconBounds);

            // With innerWidth 268, text 100, icon 24 and zero offset, dx is (268 - 124) / 2 = 72;
            // subtracting the drawable padding keeps that gap between icon and text.
            int dx = (innerWidth - (textBounds.width() + iconBounds.width()) + getRightPaddingOffset()) / 2;
            dx -= getCompoundDrawablePadding();
            iconBounds.set(dx, iconBounds.top, dx + iconBounds.width(), iconBounds.bottom);
            Drawable boundDrawable = compoundDrawables[0];
            Intrinsics.checkNotNull(boundDrawable);
            boundDrawable.setBounds(iconBounds);
        }

        // Check right
        if (compoundDrawables[2] != null) {
            Drawable drawable = compoundDrawables[2];
            Intrinsics.checkNotNull(drawable);
            drawable.copyBounds(iconBounds);
            // Mirror of the left case: the same numbers give (124 - 268) / 2 = -72, shifting the
            // icon toward the text, and the padding is added instead of subtracted.
            int dx = (textBounds.width() + iconBounds.width() - innerWidth + getLeftPaddingOffset()) / 2;
            dx += getCompoundDrawablePadding();
            iconBounds.set(dx, iconBounds.top, dx + iconBounds.width(), iconBounds.bottom);

            Drawable boundDrawable = compoundDrawables[2];
            Intrinsics.checkNotNull(boundDrawable);
            boundDrawable.setBounds(iconBounds);

        }
    }
}
