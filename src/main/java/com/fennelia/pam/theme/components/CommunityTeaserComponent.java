/*
 * Renders a themed community teaser made of a headline, a subline, a horizontal carousel of
 * community posts, an empty-state panel and a send-photo button. Construction inflates the layout,
 * caches the child views in fields, launches a CarouselLoader on a scope built from
 * Dispatchers.main and attaches the shared adapter to the RecyclerView. bind then derives a
 * ContentType from the content's color theme and colors and labels every view from the matching
 * ColorScheme. It also swaps between the carousel and the empty panel and refills the adapter, so
 * it must run after a constructor has filled the fields.
 */
package com.fennelia.pam.theme.components;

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

import androidx.compose.ui.platform.CoroutineScopes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import concurrency.Coroutines;

import teaser.CarouselLoader;
import teaser.TeaserClickListener;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.AppConfigResponse;
import com.fennelia.pam.data.product.objects.CommunityCarousel;
import com.fennelia.pam.data.product.objects.SectionContentCommunityTeaser;

import collections.Lists;

import java.util.Iterator;
import java.util.List;

import styling.ColorScheme;
import styling.ContentType;

import carousel.ImageCarouselItem;
import carousel.TextCarouselItem;

import runtime.Intrinsics;

import items.ListItem;

import adapters.ItemAdapter;

import coroutines.Dispatchers;

public final class CommunityTeaserComponent extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    public RecyclerView recyclerView;
    public TextView headline;
    public TextView subline;
    public Button sendEmailView;
    public View emptyLayout;
    public TextView emptyTitle;
    public TextView emptySubtitle;
    public ImageView emptyImage;
    public AppConfigResponse appConfig;
    /**
     * One adapter lives for the whole view, and bind clears and refills it instead of creating a
     * new one, so the RecyclerView keeps the adapter attached in initViews.
     */
    public final ItemAdapter<ListItem<? extends RecyclerView.ViewHolder>> adapter = new ItemAdapter<>(0);

    public CommunityTeaserComponent(Context context) {
        super(context);
        this.initViews(context);
    }

    /**
     * Inflates with this view as parent, so the children attach here, then caches each child by
     * id. Each cast fails with ClassCastException if a layout id refers to a different widget
     * type. Both constructors call this.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.layout_community_teaser_component, this);
        View view = layoutView.findViewById(R.id.headline);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.headline)", view);
        this.headline = (TextView)view;
        view = layoutView.findViewById(R.id.subline);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.subline)", view);
        this.subline = (TextView)view;
        view = layoutView.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.recyclerview)", view);
        this.recyclerView = (RecyclerView)view;
        view = layoutView.findViewById(R.id.send_your_photo_button);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(…d.send_your_photo_button)", view);
        this.sendEmailView = (Button)view;
        view = layoutView.findViewById(R.id.empty_layout);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.empty_layout)", view);
        this.emptyLayout = view;
        view = layoutView.findViewById(R.id.empty_title);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.empty_title)", view);
        this.emptyTitle = (TextView)view;
        view = layoutView.findViewById(R.id.empty_subtitle);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.empty_subtitle)", view);
        this.emptySubtitle = (TextView)view;
        view = layoutView.findViewById(R.id.empty_image);
        Intrinsics.checkNotNullExpressionValue("layoutView.findViewById(R.id.empty_image)", view);
        this.emptyImage = (ImageView)view;
        // The loader gets this component and runs on a scope created from Dispatchers.main. It
        // starts before the RecyclerView has its layout manager and adapter, which are set below.
        Coroutines.launch(
                CoroutineScopes.create(Dispatchers.main),
                null,
                0,
                new CarouselLoader(this, null),
                3
        );
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // Horizontal list
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        ItemAdapter<ListItem<? extends RecyclerView.ViewHolder>> itemAdapter = this.adapter;

        recyclerView.setAdapter(itemAdapter);
    }

    /**
     * Null content is tolerated: the color theme is null and there is no carousel, so the empty
     * panel shows. sectionName and haCampaignId are only handed to the send button's click
     * listener.
     */
    public final void bind(SectionContentCommunityTeaser content, String sectionName, String haCampaignId) {
        ContentType recipeType = ContentType.RECIPE;
        String contentTypeColor = content != null ? content.getColorTheme() : null;
        ContentType[] types = ContentType.values();
        int typeCount = types.length;
        int index = 0;

        ContentType contentType;
        // Linear scan for the first ContentType whose color theme equals the content's, where
        // areEqual lets either side be null. If no type matches, the loop runs off the end with
        // contentType still null.
        while(true) {
            if (index >= typeCount) {
                contentType = null;
                break;
            }

            ContentType type = types[index];
            if (Intrinsics.areEqual(type.getColorTheme(), contentTypeColor)) {
                contentType = type;
                break;
            }

            ++index;
        }

        // Unmatched themes fall back to EXTERNAL, so the color scheme and every later branch get a
        // non-null type.
        if (contentType == null) {
            contentType = ContentType.EXTERNAL;
        }

        ColorScheme colorScheme = ColorScheme.Companion.forType(contentType);
        List<CommunityCarousel> carouselList;
        if (content != null) {
            carouselList = content.getCommunityCarousel();
        } else {
            carouselList = null;
        }

        // Null and empty lists both count as no content, and this flag drives the visibility swap
        // further down.
        boolean hasNoContent = carouselList == null || carouselList.isEmpty();
        TextView textView = this.subline;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subline");
        }

        textView.setTextColor(colorScheme.getTextColor());
        textView = this.headline;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headline");
        }

        Context context = this.getContext();
        int textRes;
        // Only RECIPE gets the recipe wording. PRODUCT, EXTERNAL and every other type share the
        // product texts here, in the subline and in the empty subtitle.
        if (contentType == recipeType) {
            textRes = R.string.cooked_by_you;
        } else {
            textRes = R.string.tested_by_you;
        }

        textView.setText(context.getString(textRes));
        textView = this.subline;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subline");
        }

        context = this.getContext();
        if (contentType == recipeType) {
            textRes = R.string.these_are_the_results;
        } else {
            textRes = R.string.community_impressions;
        }

        textView.setText(context.getString(textRes));
        textView = this.sendEmailView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendEmailVew");
        }

        textView.setTextColor(colorScheme.getTextColor());
        textView = this.sendEmailView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendEmailVew");
        }

        // The array holds the left, top, right and bottom slots, and unset slots are null and
        // skipped. SRC_IN keeps each icon's shape but paints it in the text color.
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue("sendEmailVew.compoundDrawables", compoundDrawables);
        int drawableCount = compoundDrawables.length;

        for(int i = 0; i < drawableCount; ++i) {
            Drawable drawable = compoundDrawables[i];
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(colorScheme.getTextColor(), PorterDuff.Mode.SRC_IN));
            }
        }

        textView = this.sendEmailView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendEmailVew");
        }

        textView.setBackgroundColor(colorScheme.getBackgroundColor());
        textView = this.emptyTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyTitle");
        }

        textView.setTextColor(colorScheme.getTextColor());
        textView = this.emptySubtitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptySubtitle");
        }

        context = this.getContext();
        if (contentType == recipeType) {
            textRes = R.string.send_me_a_photo_or_comment_on_this_recipe;
        } else {
            textRes = R.string.send_me_a_photo_or_comment_on_this_product;
        }

        textView.setText(context.getString(textRes));
        View targetView = this.emptyLayout;
        if (targetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
        }

        // A tint recolors the panel's existing background drawable instead of replacing it with a
        // flat color.
        targetView.setBackgroundTintList(ColorStateList.valueOf(colorScheme.getBackgroundColor()));
        ImageView imageView = this.emptyImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyImage");
        }

        // This split differs from the texts: only PRODUCT gets the product illustration, and
        // RECIPE, EXTERNAL and the rest get the recipe one.
        imageView.setImageResource(contentType == ContentType.PRODUCT ? R.drawable.community_teaser_empty_products : R.drawable.community_teaser_empty_recipes);
        targetView = this.recyclerView;
        if (targetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so exactly one of the carousel and the empty
        // panel shows. The hidden one still keeps its space in the layout.
        targetView.setVisibility(hasNoContent ? 4 : 0);
        targetView = this.emptyLayout;
        if (targetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
        }

        int visibility;
        if (hasNoContent) {
            visibility = 0;
        } else {
            visibility = 4;
        }

        targetView.setVisibility(visibility);
        // Clearing first makes bind repeatable, so a rebind replaces the items instead of
        // appending to them.
        this.adapter.clear();
        List<CommunityCarousel> carousels;
        if (content != null) {
            carousels = content.getCommunityCarousel();
        } else {
            carousels = null;
        }

        // The list is read again, and a null list becomes Lists.EMPTY so the loop runs zero times.
        if (carousels == null) {
            carousels = Lists.EMPTY;
        }

        Iterator<CommunityCarousel> iterator = carousels.iterator();

        while(iterator.hasNext()) {
            CommunityCarousel carousel = iterator.next();
            String type = carousel.getType();
            // Only "ig_image" and "text" entries become items, each carrying contentType for
            // theming. Entries with any other or a null type are skipped.
            if (Intrinsics.areEqual(type, "ig_image")) {
                this.adapter.add(new ImageCarouselItem(carousel, contentType));
            } else if (Intrinsics.areEqual(type, "text")) {
                this.adapter.add(new TextCarouselItem(carousel, contentType));
            }
        }

        targetView = this.sendEmailView;
        if (targetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendEmailVew");
        }

        // setOnClickListener replaces any listener set by an earlier bind, so the button holds the
        // latest section name and campaign id.
        targetView.setOnClickListener(new TeaserClickListener(0, this, haCampaignId, sectionName));
    }

    /**
     * Inflation constructor. Unlike the one-argument constructor, it checks context for null
     * before initViews runs.
     */
    public CommunityTeaserComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter("context", context);
        this.initViews(context);
    }
}
