/*
 * Shows a time value with its unit and label. It also converts a unit-tagged length to seconds and
 * picks a short unit suffix. All views are looked up once in the constructor. The two static
 * helpers work on their own: a null or unknown unit gives a length of 0 or an unscaled length, and
 * the suffix " ?".
 */
package com.fennelia.pam.ui.common.components;

import Z9.j;

import a3.a_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennelia.pam.R;
import com.fennelia.pam.data.common.objects.TimeUnit;

import l6.b_2;

public final class CookingWaitingTimeComponent extends ConstraintLayout {
    public final ConstraintLayout container;
    public final View separator;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView labelText;
    public final View leftSpacer;
    public final View rightSpacer;

    public CookingWaitingTimeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        j.f("context", context);
        View view = LayoutInflater.from(context).inflate(2131558596, this);

        container = (ConstraintLayout) view.findViewById(R.id.container);
        separator = view.findViewById(R.id.separator);
        valueText = (TextView) view.findViewById(R.id.valueText);
        view.findViewById(2131362633);
        unitText = (TextView) view.findViewById(R.id.unitText);
        labelText = (TextView) view.findViewById(R.id.labelText);
        leftSpacer = view.findViewById(R.id.leftSpacer);
        rightSpacer = view.findViewById(R.id.rightSpacer);
    }

    /**
     * Multiplies the length by the unit's size in seconds, with a null length counting as 0. For
     * example, 5 "minute" gives 300 and 2 "hour" gives 7200. The result is a plain int product, so
     * a "day" length above 24855 wraps past Integer.MAX_VALUE.
     */
    public static int toSeconds(TimeUnit timeUnit) {
        String unit = timeUnit != null ? timeUnit.getUnit() : null;
        // A missing unit is handled like an unknown one
        switch (unit != null ? unit : "") {
            case "second":
                Integer length = timeUnit.getLength();
                return length != null ? length : 0;
            case "minute":
                Integer length2 = timeUnit.getLength();
                return (length2 != null ? length2 : 0) * 60;
            case "hour":
                Integer length3 = timeUnit.getLength();
                return (length3 != null ? length3 : 0) * 3600;
            case "day":
                Integer length4 = timeUnit.getLength();
                return (length4 != null ? length4 : 0) * 86400;
            // Builds an exception naming the unit, then returns the length unscaled as if it were
            // seconds. A null timeUnit yields 0.
            default:
                b_2.a().b(new RuntimeException(a_2.v("CookingWaitingTimeComponent received unknown time unit: ", timeUnit != null ? timeUnit.getUnit() : null)));
                Integer length5 = timeUnit != null ? timeUnit.getLength() : null;
                return length5 != null ? length5 : 0;
        }
    }

    /**
     * Every label starts with a space. A null or unrecognised unit gives " ?" rather than failing.
     */
    public static String getUnitLabel(String str) {
        if (str == null) {
            return " ?";
        }
        switch (str) {
            case "second":
                return " s";
            case "minute":
                return " Min";
            case "hour":
                return " hr";
            case "day":
                return " d";
            default:
                return " ?";
        }
    }
}
