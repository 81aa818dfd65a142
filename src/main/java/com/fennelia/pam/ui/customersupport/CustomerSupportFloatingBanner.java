/*
 * A banner layout with a title, a subtitle and an icon. The constructor inflates it into itself
 * and keeps the three views for callers to fill.
 */
package com.fennelia.pam.ui.customersupport;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennelia.pam.R;

public final class CustomerSupportFloatingBanner extends ConstraintLayout {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;

    public CustomerSupportFloatingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558598, this);

        // The title field is bound to the view with id headlineView, not to a view named after the
        // field.
        titleText = (TextView) view.findViewById(R.id.headlineView);
        subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        iconView = (ImageView) view.findViewById(R.id.iconView);
    }
}
