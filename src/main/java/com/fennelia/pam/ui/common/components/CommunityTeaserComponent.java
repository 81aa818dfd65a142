/*
 * A themed layout that shows a horizontal carousel of community posts, or an empty-state panel
 * when there are none. The constructors inflate the layout and wire the RecyclerView to the
 * adapter in initViews, which stores every view reference. bindTeaser must run after that, since
 * it dereferences those views. It derives a theme from the section's colour, restyles every view
 * with it, refills the adapter and sets the send-email button's click handler.
 */
package com.fennelia.pam.ui.common.components;

import M9.v_2;

import Z9.j;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse;
import com.fennelia.pam.data.product.objects.CommunityCarousel;
import com.fennelia.pam.data.product.objects.SectionContentCommunityTeaser;

import communityitems.CommunityCarouselItem;

import i7.a_2;

import ja.G_2;
import ja.z_2;

import java.util.List;

import listeners.ViewClickListener;

import teaser.CommunityTeaserConfigLoader;

import theme.CommunityThemeColor;
import theme.CommunityThemeStyle;

public final class CommunityTeaserComponent extends ConstraintLayout {
    public final a_2 adapter;
    public TextView emptySubtitle;
    public TextView emptyTitle;
    public View emptyLayout;
    public ImageView emptyImage;
    public TextView headlineView;
    public TextView sublineView;
    public RecyclerView recyclerView;
    public Button sendEmailButton;
    public AppConfigResponse appConfig;

    public CommunityTeaserComponent(Context context) {
        super(context);
        // The adapter is created before initViews because initViews attaches it to the
        // RecyclerView.
        adapter = new a_2();
        initViews(context);
    }

    public CommunityTeaserComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the single-argument constructor, this one checks context before inflating.
        j.f("context", context);
        adapter = new a_2();
        initViews(context);
    }

    public void bindTeaser(SectionContentCommunityTeaser section, String recipe, String product) {
        // A null section, or a colour that fromValue cannot map and returns null for, falls back
        // to EXTERNAL.
        CommunityThemeColor communityThemeColor = CommunityThemeColor.Companion.fromValue(section != null ? section.getColorTheme() : null);
        if (communityThemeColor == null) {
            communityThemeColor = CommunityThemeColor.EXTERNAL;
        }
        CommunityThemeStyle theme = CommunityThemeStyle.Companion.forThemeColor(communityThemeColor);
        List<CommunityCarousel> items = section != null ? section.getCommunityCarousel() : null;
        // A null list and an empty list both count as empty, so either one shows the empty panel.
        boolean isEmpty = items == null || items.isEmpty();
        sublineView.setTextColor(theme.textColor);
        // The headline, subline and empty-state subtitle texts depend only on whether the theme is
        // RECIPE, while the empty image depends only on whether it is PRODUCT.
        headlineView.setText(getContext().getString(communityThemeColor == CommunityThemeColor.RECIPE ? 2131951845 : 2131952427));
        sublineView.setText(getContext().getString(communityThemeColor == CommunityThemeColor.RECIPE ? 2131952429 : 2131951835));
        sendEmailButton.setTextColor(theme.textColor);
        // SRC_IN recolours each compound drawable to the text colour while keeping its shape.
        // Absent drawable slots come back as null and are skipped.
        for (Drawable drawable : sendEmailButton.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(theme.textColor, PorterDuff.Mode.SRC_IN));
            }
        }
        sendEmailButton.setBackgroundColor(theme.backgroundColor);
        emptyTitle.setTextColor(theme.textColor);
        emptySubtitle.setText(getContext().getString(communityThemeColor == CommunityThemeColor.RECIPE ? 2131952375 : 2131952374));
        emptyLayout.setBackgroundTintList(ColorStateList.valueOf(theme.backgroundColor));
        emptyImage.setImageResource(communityThemeColor == CommunityThemeColor.PRODUCT ? 2131231002 : 2131231003);
        // INVISIBLE rather than GONE, so whichever view is hidden keeps its space in the layout.
        recyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        emptyLayout.setVisibility(isEmpty ? VISIBLE : View.INVISIBLE);
        adapter.F();
        // Only "ig_image" posts (built with 0) and "text" posts (built with 1) are added. Any
        // other type is skipped, so a non-empty list of only other types leaves the carousel
        // visible but with no items.
        for (CommunityCarousel carousel : items == null ? v_2.x : items) {
            String str = carousel.getType();
            if (j.a(str, "ig_image")) {
                adapter.r.f(new j7.a_2[]{new CommunityCarouselItem(carousel, communityThemeColor, 0)});
            } else if (j.a(str, "text")) {
                adapter.r.f(new j7.a_2[]{new CommunityCarouselItem(carousel, communityThemeColor, 1)});
            }
        }
        // The listener is replaced on each bind, so the latest product and recipe values are used.
        sendEmailButton.setOnClickListener(new ViewClickListener(this, product, recipe, 1));
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(2131558595, this);

        headlineView = findViewById(R.id.headlineView);
        sublineView = findViewById(R.id.subline);
        recyclerView = findViewById(R.id.recyclerView);
        sendEmailButton = findViewById(R.id.sendEmailButton);

        emptyLayout = findViewById(R.id.emptyLayout);
        emptyTitle = findViewById(R.id.emptyTitle);
        emptySubtitle = findViewById(R.id.emptySubtitle);
        emptyImage = findViewById(R.id.emptyImage);
        // Hands a CommunityTeaserConfigLoader bound to this view to z_2.t, after the views it may
        // touch have been looked up.
        z_2.t(z_2.b(G_2.b), null, 0, new CommunityTeaserConfigLoader(this, null), 3);

        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setAdapter(adapter);
    }
}
