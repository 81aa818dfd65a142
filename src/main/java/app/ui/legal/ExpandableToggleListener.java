/*
 * Toggles an expandable text view on each click. It flips the view's expanded flag, swaps the
 * arrow icon, and sets the inner text view's max height either to a very large value or to the
 * collapsed dimension. The details view shows only while the text is collapsed, and it is hidden
 * with INVISIBLE, so it keeps its layout space.
 */
package app.ui.legal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.utils.views.ExpandableTextView;

public final class ExpandableToggleListener implements View.OnClickListener {
    public final ExpandableTextView expandableText;
    public final ImageView arrowImage;
    public final Context context;
    public final View detailsView;

    public ExpandableToggleListener(ExpandableTextView expandableText, ImageView arrowImage,
                                    Context context, View detailsView) {
        this.expandableText = expandableText;
        this.arrowImage = arrowImage;
        this.context = context;
        this.detailsView = detailsView;
    }

    @Override
    public final void onClick(View v) {
        // The flag is written first, so every later read of expanded sees the new state.
        boolean exp = !this.expandableText.expanded;

        this.expandableText.expanded = exp;

        int arrowRes = exp ? R.drawable.arrow_up : R.drawable.arrow_down;
        this.arrowImage.setImageDrawable(this.context.getDrawable(arrowRes));

        TextView textView = this.expandableText.textView;

        int newMaxHeight;
        if (this.expandableText.expanded) {
            // This cap is large enough that any expanded text fits.
            newMaxHeight = 99999;
        } else {
            newMaxHeight = this.expandableText.getResources()
                    .getDimensionPixelSize(R.dimen.expandable_textview_collapsed_height);
        }
        textView.setMaxHeight(newMaxHeight);

        // the extra view is hidden while the text is expanded
        this.detailsView.setVisibility(this.expandableText.expanded ? View.INVISIBLE : View.VISIBLE);
    }
}
