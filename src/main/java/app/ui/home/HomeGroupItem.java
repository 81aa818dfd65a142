/*
 * Shows one home-screen group as a list row for FastAdapter, with a headline, a subhead, an
 * optional signature image, an arrow and a horizontal nested RecyclerView of CardItem rows built
 * from the group's cards. The view holder looks up its child views once, when it is created.
 * bindView then fills those views from the item's group every time the row is bound. The subhead
 * colour and arrow tint come from the ContentType whose slug equals the group's content type
 * string. The nested list's padding depends on the appearance of the first card.
 */
package app.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContentType;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Card;
import com.fennelia.pam.data.home.objects.Group;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class HomeGroupItem extends AbstractItem<HomeGroupItem.HomeGroupViewHolder> {
    public final Fragment fragment;
    public final Context context;

    /**
     * Not final. bindView reads this field on every bind, so assigning a new group and rebinding
     * the row shows the new content.
     */
    public Group group;

    public HomeGroupItem(Context context, Fragment fragment, Group group) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(group, "group");
        this.context = context;
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public int getType() {
        // FastAdapter uses this resource id as the view type. Items that return the same value are
        // given view holders made from the same layout.
        return R.id.item_home_group_layout_main;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_content_group;
    }

    @Override
    public HomeGroupViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new HomeGroupViewHolder(v);
    }

    public static final class HomeGroupViewHolder extends FastAdapter.ViewHolder<HomeGroupItem> {

        public RecyclerView recyclerView;
        public ImageView arrowView;
        public TextView headlineView;
        public TextView subheadView;
        public ImageView signatureView;

        public HomeGroupViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            // Each lookup is checked for null, so a layout without one of these ids fails here
            // with an exception rather than later in bindView.
            View headline = itemView.findViewById(R.id.item_home_group_headline);
            Intrinsics.checkNotNullExpressionValue(headline, "itemView.findViewById(R.…item_home_group_headline)");
            this.headlineView = (TextView)headline;
            View subhead = itemView.findViewById(R.id.item_home_group_sub_line);
            Intrinsics.checkNotNullExpressionValue(subhead, "itemView.findViewById(R.…item_home_group_sub_line)");
            this.subheadView = (TextView)subhead;
            View signature = itemView.findViewById(R.id.item_home_group_signature);
            Intrinsics.checkNotNullExpressionValue(signature, "itemView.findViewById(R.…tem_home_group_signature)");
            this.signatureView = (ImageView)signature;
            View arrow = itemView.findViewById(R.id.item_home_group_right_arrow);
            Intrinsics.checkNotNullExpressionValue(arrow, "itemView.findViewById(R.…m_home_group_right_arrow)");
            this.arrowView = (ImageView)arrow;
            View rekyclerView = itemView.findViewById(R.id.item_home_group_recyclerview);
            Intrinsics.checkNotNullExpressionValue(rekyclerView, "itemView.findViewById(R.…_home_group_recyclerview)");
            this.recyclerView = (RecyclerView)rekyclerView;
        }

        @Override
        public void bindView(HomeGroupItem item, List<? extends Object> payloads) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");

            // When the group has no content, the text is set to null, which clears any text left
            // over from an earlier bind of this recycled holder.
            headlineView.setText(item.group.getContent() != null ? item.group.getContent().getHeadline() : null);
            subheadView.setText(item.group.getContent() != null ? item.group.getContent().getSubhead() : null);
            // Only an explicit Boolean.TRUE shows the signature. A null or false value, or missing
            // content, hides it.
            if (item.group.getContent() != null && Intrinsics.areEqual(item.group.getContent().getShowSignature(), Boolean.TRUE)) {
                signatureView.setVisibility(View.VISIBLE);
            } else {
                signatureView.setVisibility(View.GONE);
            }
            // The headline is hidden when it is null, empty or whitespace only, for example "  ".
            // The subhead below follows the same rule.
            headlineView.setVisibility(item.group.getContent() != null && item.group.getContent().getHeadline() != null && !StringsKt.isBlank(item.group.getContent().getHeadline()) ? View.VISIBLE : View.GONE);
            subheadView.setVisibility(item.group.getContent() != null && item.group.getContent().getSubhead() != null && !StringsKt.isBlank(item.group.getContent().getSubhead()) ? View.VISIBLE : View.GONE);

            arrowView.setVisibility(Intrinsics.areEqual(item.group.getCards() != null ? CollectionsKt.firstOrNull(item.group.getCards()) != null ? CollectionsKt.firstOrNull(item.group.getCards()).getAppearance() : null : null, "carousel-teaser") && !StringsKt.contains(item.fragment.getClass().getName(), "Detail", false) ? View.VISIBLE : View.GONE);
            // The arrow ends up hidden whatever the check above decided
            arrowView.setVisibility(View.GONE);

            // Holds the ContentType that matched the group's slug, or stays null when none
            // matches.
            ContentType mitTraining = null;

            // Find the content type whose slug matches the group's content type
            String contentType = item.group.getContentType();
            // Linear scan over the enum values in declaration order, where the first value whose
            // slug equals the group's content type wins.
            ContentType[] contentTypes = ContentType.values();
            int i = 0;
            while (true) {
                if (i >= ContentType.values().length) {
                    break;
                } else {
                    ContentType c = contentTypes[i];
                    if (Intrinsics.areEqual(c.slug, contentType)) {
                        mitTraining = c;
                        break;
                    }
                    i++;
                }
            }
            // With no match, or a value other than the three handled cases, no colour is set. The
            // subhead and arrow then keep whatever colour and tint they already had.
            if (mitTraining != null) {
                switch (mitTraining) {
                    case BLOG:
                        subheadView.setTextColor(ContextCompat.getColor(item.context, R.color.blog_main));
                        arrowView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(item.context, R.color.blog_main)));
                        break;
                    case RECIPE:
                        subheadView.setTextColor(ContextCompat.getColor(item.context, R.color.recipe_main));
                        arrowView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(item.context, R.color.recipe_main)));
                        break;
                    case WORKOUT:
                        subheadView.setTextColor(ContextCompat.getColor(item.context, R.color.workout_main));
                        arrowView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(item.context, R.color.workout_main)));
                        break;
                }
            }

            // A new layout manager and adapter are created on each bind, so cards from a previous
            // bind of this holder are not carried over.
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(item.context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The ItemAdapter is registered at index 0 of the FastAdapter, which then serves its
            // items to the nested RecyclerView.
            ModelAdapter itemAdapter = new ItemAdapter<>();
            Intrinsics.checkNotNullExpressionValue(itemAdapter, "adapter");
            FastAdapter fastAdapter = new FastAdapter<>();

            fastAdapter.addAdapter(0, itemAdapter);
            recyclerView.setAdapter(fastAdapter);

            // A null card list is treated as empty, leaving the nested list with no rows.
            for (Card c : item.group.getCards() != null ? item.group.getCards() : (List<Card>) EmptyList.INSTANCE) {
                itemAdapter.add(new CardItem[]{new CardItem(item.context, item.fragment, c)});
            }

            // Appearance of the first card. It is null when the card list is null or empty, or
            // when the first card is null, and in that case the padding is left as it was.
            String appearance = item.group.getCards() != null ? CollectionsKt.firstOrNull(item.group.getCards()) != null ? CollectionsKt.firstOrNull(item.group.getCards()).getAppearance() : null : null;
            if (appearance != null) {
                // A "carousel-teaser" group gets equal left and right padding from the spacing
                // dimension, with content clipped to that padding. Any other appearance removes
                // all padding and lets content draw into the padding area.
                if (appearance.equals("carousel-teaser")) {
                    recyclerView.setClipToPadding(true);
                    int div = (int) item.context.getResources().getDimensionPixelSize(R.dimen.spacing_home_recyclerview);
                    recyclerView.setPadding(div ,0 , div,0);
                } else {
                    recyclerView.setClipToPadding(false);
                    recyclerView.setPadding(0, 0, 0, 0);
                }
            }
            // Clicks on the arrow are handed to a SectionClickListener built with this row's item.
            arrowView.setOnClickListener(new SectionClickListener(item));
        }

        @Override
        public void unbindView(HomeGroupItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }
}
