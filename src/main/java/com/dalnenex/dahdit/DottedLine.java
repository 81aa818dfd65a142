/*
 * A custom view that draws a row or column of filled circles spaced evenly along its padded
 * length. Radius, minimum gap, colour and orientation come from the DottedLine styleable, with
 * defaults of 2dp, 2dp, opaque black and horizontal. onMeasure makes the view one dot diameter
 * thick plus padding. onDraw fits as many dots as the length allows and then widens the gaps so
 * that the first and last dots touch the padded ends.
 */
package com.dalnenex.dahdit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class DottedLine extends View {
    public final Paint paint;
    public float minimumDotGap;
    public float dotRadius;
    public Orientation orientation;

    public enum Orientation {
        HORIZONTAL, VERTICAL;

        Orientation() {
        }
    }

    public DottedLine(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray typedArray = null;
        this.orientation = Orientation.HORIZONTAL;
        this.paint = new Paint();
        // The default for both radius and gap is 2dp converted to pixels (unit 1 is DIP), so 6px
        // at density 3.
        float applyDimension = TypedValue.applyDimension(1, 2.0f, getResources().getDisplayMetrics());
        int argb = Color.argb(255, 0, 0, 0);
        if (attributeSet != null) {
            // Without a theme the typed array stays null, and every attribute below takes its
            // default.
            Resources.Theme theme = context == null ? null : context.getTheme();
            if (theme != null) {
                typedArray = theme.obtainStyledAttributes(attributeSet, R.styleable.DottedLine, 0, 0);
            }
            // Styleable indexes are 0 colour, 1 radius, 2 gap and 3 orientation; an orientation
            // value of 1 means vertical and any other value means horizontal.
            this.dotRadius = typedArray != null ? typedArray.getDimension(1, applyDimension) : applyDimension;
            this.minimumDotGap = typedArray != null ? typedArray.getDimension(2, applyDimension) : applyDimension;
            Paint paint2 = this.paint;
            if (typedArray != null) {
                argb = typedArray.getColor(0, argb);
            }
            paint2.setColor(argb);
            this.orientation = (typedArray != null ? typedArray.getInt(3, 0) : 0) == 1 ? Orientation.VERTICAL : Orientation.HORIZONTAL;
            if (typedArray != null) {
                typedArray.recycle();
            }
        } else {
            this.dotRadius = applyDimension;
            this.minimumDotGap = applyDimension;
            this.paint.setColor(argb);
        }
        this.paint.setStyle(Paint.Style.FILL);
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the circle edges.
        this.paint.setFlags(1);
    }

    public final float getDotRadius() {
        return this.dotRadius;
    }

    public final float getMinimumDotGap() {
        return this.minimumDotGap;
    }

    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = 0;
        if (Intrinsics.areEqual(this.orientation, Orientation.HORIZONTAL)) {
            int paddingRight = (canvas.getWidth() - getPaddingLeft()) - getPaddingRight();
            float f = (float) 2;
            float f2 = f * this.dotRadius;
            float f3 = this.minimumDotGap;
            float f4 = (float) paddingRight;
            // This is the dot count minus one, the number of diameter-plus-gap steps that fit
            // after the first dot. For example, a 100px length with radius 2 (diameter 4) and gap
            // 4 gives floor(96/8) = 12, so 13 dots.
            int floor = (int) Math.floor((double) ((f4 - f2) / (f2 + f3)));
            // A single dot has no gap to spread; dividing by zero would place it at NaN.
            float f5 = floor > 0 ? (f4 - (((float) (floor + 1)) * f2)) / ((float) floor) : 0.0f;
            // Leftover space is shared among the gaps: (100 - 13*4)/12 = 4px, so the centres step
            // 8px from 2 to 98 and the last dot ends at the padded edge. A length shorter than one
            // diameter gives a negative count, and nothing is drawn.
            if (floor >= 0) {
                while (true) {
                    int i2 = i + 1;
                    canvas.drawCircle(((f2 + f5) * ((float) i)) + (((float) getPaddingLeft()) + this.dotRadius), ((float) getPaddingTop()) + this.dotRadius, this.dotRadius, this.paint);
                    if (i == floor) {
                        return;
                    }
                    i = i2;
                }
            }
        } else {
            // Mirrors the horizontal case along the height, with x fixed at the padded left plus
            // the radius.
            int paddingBottom = (canvas.getHeight() - getPaddingTop()) - getPaddingBottom();
            float f6 = (float) 2;
            float f7 = f6 * this.dotRadius;
            int floor2 = (int) Math.floor((double) (((float) paddingBottom - f7) / (this.minimumDotGap + f7)));
            // A single dot has no gap to spread; dividing by zero would place it at NaN.
            float f8 = floor2 > 0 ? (((float) paddingBottom) - (((float) (floor2 + 1)) * f7)) / ((float) floor2) : 0.0f;
            if (floor2 >= 0) {
                while (true) {
                    int i3 = i + 1;
                    canvas.drawCircle(((float) getPaddingLeft()) + this.dotRadius, ((f7 + f8) * ((float) i)) + (((float) getPaddingTop()) + this.dotRadius), this.dotRadius, this.paint);
                    if (i == floor2) {
                        return;
                    }
                    i = i3;
                }
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        int i3;
        int i4;
        if (Intrinsics.areEqual(this.orientation, Orientation.HORIZONTAL)) {
            // Along the line the view asks only for its padding plus the suggested minimum, so its
            // length comes from the parent's spec; across the line it asks for its padding plus
            // one diameter.
            i3 = View.resolveSize(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), i);
            i4 = View.resolveSize((int) (((float) (getPaddingTop() + getPaddingBottom())) + (this.dotRadius * ((float) 2))), i2);
        } else {
            int resolveSize = View.resolveSize((int) (((float) (getPaddingLeft() + getPaddingRight())) + (this.dotRadius * ((float) 2))), i);
            i4 = View.resolveSize(getPaddingTop() + getPaddingBottom() + getSuggestedMinimumHeight(), i2);
            i3 = resolveSize;
        }
        setMeasuredDimension(i3, i4);
    }

    /**
     * The setters only store the value and call neither requestLayout nor invalidate, so the
     * change shows on the next measure or draw pass.
     */
    public final void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
    }

    public final void setMinimumDotGap(float minimumDotGap) {
        this.minimumDotGap = minimumDotGap;
    }

    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
