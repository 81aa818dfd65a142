/*
 * Shows a two-sided time panel and offers two static helpers that turn a TimeUnit's unit name into
 * a display suffix and its length into seconds. The constructor inflates the layout into this view
 * and keeps the labels, values and bars in fields. Both helpers know the same four unit names, and
 * toSeconds reports any other unit to Crashlytics.
 */
package com.fennelia.pam.theme.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennelia.pam.R;
import com.fennelia.pam.data.common.objects.TimeUnit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CookingWaitingTimeComponent extends ConstraintLayout {
    public ConstraintLayout layout;
    public TextView leftLabel;
    public TextView leftValue;
    public TextView rightValue;
    public View leftBar;
    public View rightBar;

    public CookingWaitingTimeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as parent attaches the layout's views to this component. The ids
        // below are looked up in that tree, and a missing id leaves its field null.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cooking_waiting_time_component, this);
        this.layout = (ConstraintLayout)view.findViewById(R.id.layout_cooking_waiting_time_component_layout);
        view.findViewById(R.id.layout_cooking_waiting_time_separator);
        this.leftLabel = (TextView)view.findViewById(R.id.layout_cooking_waiting_time_left_label);
        TextView rightLabel = (TextView)view.findViewById(R.id.layout_cooking_waiting_time_right_label);
        this.leftValue = (TextView)view.findViewById(R.id.layout_cooking_waiting_time_left_value);
        this.rightValue = (TextView)view.findViewById(R.id.layout_cooking_waiting_time_right_value);
        this.leftBar = view.findViewById(R.id.layout_cooking_waiting_time_left_bar);
        this.rightBar = view.findViewById(R.id.layout_cooking_waiting_time_right_bar);
    }

    /**
     * Maps the exact, case-sensitive names second, day, hour and minute to suffixes. A null unit,
     * any other text, or a different string whose hash matches a case fails the check and falls
     * out to " ?".
     */
    public static String unitSuffix(String unit) {
        if (unit != null) {
            String name;
            // Switch on the hash of the unit name, then confirm with equals
            switch(unit.hashCode()) {
                case -906279820:
                    name = "second";
                    if (unit.equals(name)) {
                        return " s";
                    }
                    break;
                case 99228:
                    name = "day";
                    if (unit.equals(name)) {
                        return " d";
                    }
                    break;
                case 3208676:
                    name = "hour";
                    if (unit.equals(name)) {
                        return " hr";
                    }
                    break;
                case -1074026988:
                    name = "minute";
                    if (unit.equals(name)) {
                        return " Min";
                    }
            }
        }

        return " ?";
    }

    /**
     * Treats a null length as 0. For example, hour with length 2 gives 2 * 60 * 60 = 7200, and day
     * with length 1 gives 86400. The int arithmetic wraps for large values, such as more than
     * 24855 days.
     */
    public static int toSeconds(TimeUnit unit) {
        String unitName = unit != null ? unit.getUnit() : null;
        int value;
        Integer length;
        if (unitName != null) {
            String name;
            // The label lets a failed equals check break straight to the reporting code below, the
            // same place that a null or unmatched unit name reaches.
            lookup: {
                switch(unitName.hashCode()) {
                    case -906279820:
                        name = "second";
                        if (unitName.equals(name)) {
                            length = unit.getLength();
                            value = length != null ? length : 0;
                            return value;
                        }
                        break lookup;
                    case 99228:
                        name = "day";
                        if (unitName.equals(name)) {
                            length = unit.getLength();
                            value = length != null ? length : 0;
                            return value * 60 * 60 * 24;
                        }
                        break lookup;
                    case 3208676:
                        name = "hour";
                        if (unitName.equals(name)) {
                            length = unit.getLength();
                            value = length != null ? length : 0;
                            return value * 60 * 60;
                        }
                        break lookup;
                    case -1074026988:
                        name = "minute";
                        if (unitName.equals(name)) {
                            length = unit.getLength();
                            value = length != null ? length : 0;
                            return value * 60;
                        }
                        break lookup;
                }
            }
        }

        // Unknown unit: report it and treat the length as seconds
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("CookingWaitingTimeComponent received unknown time unit: " + (unit != null ? unit.getUnit() : null)));
        // A null unit also ends here: the report shows the unit as null and 0 is returned.
        return unit != null && (length = unit.getLength()) != null ? length : 0;
    }
}
