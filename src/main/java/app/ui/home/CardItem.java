/*
 * Renders one home-screen content card in a FastAdapter list. The card's appearance string picks
 * one of four layouts, and CardViewHolder.bindView fills that layout. bindView resolves the card's
 * content type from its slug, then uses the type and the in-app purchase entitlement to show or
 * hide the premium, planner, favourite and like views. It also fills in the texts, prices offer
 * buttons from billing SKU details and colours the views by type. Finally it attaches click
 * listeners and starts a coroutine that applies the like state. getLayoutRes and getType must map
 * appearances in the same way.
 */
package app.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.SkuDetails;
import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Card;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;
import com.fennelia.pam.data.home.objects.Reference;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.common.ContentType;
import app.common.UtilityFunctions;
import app.billing.listener.IapManager;
import app.glide.PlaceholderImageLoader;

public final class CardItem extends AbstractItem<CardItem.CardViewHolder> {
    /**
     * The like state of a recipe card, read and written by LikeClickListener and
     * LikeStateCoroutine.
     */
    public boolean selected;
    /**
     * Used during binding to resolve colours, strings and drawables, so it must stay valid while
     * the item is shown.
     */
    public final Context context;
    public final Fragment fragment;
    /**
     * Not final, and bindView reads every field from the current card each time, so replacing it
     * takes effect on the next bind.
     */
    public Card card;

    @Override
    public CardViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new CardViewHolder(v);
    }

    public CardItem(Context context, Fragment fragment, Card card) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(card, "card");
        this.context = context;
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public int getLayoutRes() {
        // A string switch: the hash code narrows the choice and equals confirms it. A hash
        // collision with another string therefore still falls through. A null or unknown
        // appearance, such as "banner", gets the hero layout.
        String appearance = this.card.getAppearance();
        if (appearance != null) {
            int hashCode = appearance.hashCode();
            if (hashCode != -673811743) {
                if (hashCode != 201594818) {
                    if (hashCode == 351076189 && appearance.equals("carousel-teaser")) {
                        return R.layout.item_home_content_card_carousel;
                    }
                } else if (appearance.equals("tip-teaser")) {
                    return R.layout.item_home_content_card_tip;
                }
            } else if (appearance.equals("offer-teaser")) {
                return R.layout.item_home_content_card_offer;
            }
        }
        return R.layout.item_home_content_card_hero;
    }

    @Override
    public int getType() {
        // Must stay in step with getLayoutRes, because the adapter reuses views by this id. Two
        // appearances that share an id but have different layouts would be bound into the wrong
        // view.
        String appearance = this.card.getAppearance();
        if (appearance != null) {
            int hashCode = appearance.hashCode();
            if (hashCode != -673811743) {
                if (hashCode != 201594818) {
                    if (hashCode == 351076189 && appearance.equals("carousel-teaser")) {
                        return R.id.fast_adapter_home_carousel_id;
                    }
                } else if (appearance.equals("tip-teaser")) {
                    return R.id.fast_adapter_home_tip_id;
                }
            } else if (appearance.equals("offer-teaser")) {
                return R.id.fast_adapter_home_offer_id;
            }
        }
        return R.id.fast_adapter_home_hero_id;
    }

    public static final class CardViewHolder extends FastAdapter.ViewHolder<CardItem> {

        /**
         * A null view is ignored in every case. Not favourite sets the progress to 0. Favourite
         * without animate jumps straight to the end state (1.0). Favourite with animate plays the
         * animation instead of setting the progress.
         */
        public static final void setFavoriteProgress(CardViewHolder cardViewHolder, LottieAnimationView lottieAnimationView, boolean favorite, boolean animate) {
            float f;
            if (favorite) {
                if (!animate) {
                    if (lottieAnimationView != null) {
                        f = 1.0f;
                    } else {
                        return;
                    }
                } else if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                    return;
                } else {
                    return;
                }
            } else if (lottieAnimationView != null) {
                f = 0.0f;
            } else {
                return;
            }
            lottieAnimationView.setProgress(f);
        }

        @Override
        public void bindView(CardItem item, List<? extends Object> payloads) {
            CardItem cardItem = item;
            Intrinsics.checkNotNullParameter(cardItem, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // These lookups can return null because the four layouts hold different subsets of
            // these views. Only the image is required, and every later step checks its view for
            // null first.
            View mainLayout = this.itemView.findViewById(R.id.item_home_card_layout_main);
            View imageView = this.itemView.findViewById(R.id.item_home_card_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.item_home_card_image)");
            ImageView image = (ImageView) imageView;
            ImageView premium = (ImageView) this.itemView.findViewById(R.id.item_home_card_premium);
            ImageView addToPlanner = (ImageView) this.itemView.findViewById(R.id.item_home_card_add_to_planner);
            ImageView favorite = (ImageView) this.itemView.findViewById(R.id.item_home_card_favorite);
            LottieAnimationView favoriteAnimation = (LottieAnimationView) this.itemView.findViewById(R.id.item_home_card_favorite_animation);
            // The likes text view is wrapped in a Ref, and LikeClickListener receives that holder
            // rather than the bare view.
            Ref.ObjectRef likesCount = new Ref.ObjectRef();
            likesCount.element = (TextView) this.itemView.findViewById(R.id.item_home_card_likes_count);
            TextView headline = (TextView) this.itemView.findViewById(R.id.item_home_card_headline);
            TextView subline = (TextView) this.itemView.findViewById(R.id.item_home_card_sub_line);
            TextView bodyText = (TextView) this.itemView.findViewById(R.id.item_home_card_body_text);
            ImageView signature = (ImageView) this.itemView.findViewById(R.id.item_home_card_signature);
            Button button = (Button) this.itemView.findViewById(R.id.item_home_card_button);
            View textContainerBackground = this.itemView.findViewById(R.id.item_home_card_text_container_background);
            TextView carouselTag = (TextView) this.itemView.findViewById(R.id.item_home_card_carousel_tag);
            String contentTypeSlug = cardItem.card.getContentType();
            ContentType[] values = ContentType.values();
            ContentType contentType;
            // A linear search of the first three enum constants for a slug equal to the card's
            // content type. With no match, for example a null slug, contentType ends as null. The
            // card then gets no type colours or placeholder, and the favourite and planner views
            // stay hidden.
            int index = 0;
            while (true) {
                if (index >= 3) {
                    contentType = null;
                    break;
                }
                contentType = values[index];
                if (Intrinsics.areEqual(contentType.slug, contentTypeSlug)) {
                    break;
                }
                index++;
            }
            if (subline != null) {
                Content content = cardItem.card.getContent();
                String subhead = content != null ? content.getSubhead() : null;
                // The subline is hidden when the subhead is missing or only whitespace. A subhead
                // of " ", for example, gives GONE, so the line takes no space in the layout.
                subline.setVisibility((subhead == null || StringsKt.isBlank(subhead)) ? View.GONE : View.VISIBLE);
            }
            if (premium != null) {
                Meta meta = cardItem.card.getMeta();
                // Here 4 is INVISIBLE and 0 is VISIBLE. The premium badge shows only when the user
                // is not entitled to the card's virtual goods, and hiding it keeps its space.
                premium.setVisibility(IapManager.INSTANCE.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 4 : 0);
            }
            if (addToPlanner != null) {
                int visibility;
                // The planner button appears only on recipe or workout cards the user is entitled
                // to. Every other case hides it but keeps its space.
                if (contentType == ContentType.RECIPE || contentType == ContentType.WORKOUT) {
                    Meta meta = cardItem.card.getMeta();
                    visibility = IapManager.INSTANCE.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 0 : 4;
                } else {
                    visibility = 4;
                }
                addToPlanner.setVisibility(visibility);
            }
            if (favorite != null) {
                // The favourite button, its animation and the likes count are shown only for
                // recipes. Other types keep the space as INVISIBLE.
                favorite.setVisibility(contentType == ContentType.RECIPE ? View.VISIBLE : View.INVISIBLE);
            }
            if (favoriteAnimation != null) {
                favoriteAnimation.setVisibility(contentType == ContentType.RECIPE ? View.VISIBLE : View.INVISIBLE);
            }
            TextView textView = (TextView) likesCount.element;
            if (textView != null) {
                textView.setVisibility(contentType == ContentType.RECIPE ? View.VISIBLE : View.INVISIBLE);
            }
            if (addToPlanner != null) {
                // Any type other than workout, including an unknown type, gets the recipe icon.
                addToPlanner.setImageResource(contentType == ContentType.WORKOUT ? R.drawable.add_workout : R.drawable.add_recipe);
            }
            TextView textView2 = (TextView) likesCount.element;
            if (textView2 != null) {
                UtilityFunctions utilityFunctions = UtilityFunctions.INSTANCE;
                Reference reference = cardItem.card.getReference();
                // formatCount receives the likes value directly, which is null when the card has
                // no reference.
                textView2.setText(utilityFunctions.formatCount(reference != null ? reference.getLikes() : null));
            }
            if (headline != null) {
                Content content = cardItem.card.getContent();
                headline.setText(content != null ? content.getHeadline() : null);
            }
            if (subline != null) {
                Content content = cardItem.card.getContent();
                subline.setText(content != null ? content.getSubhead() : null);
            }
            if (button != null) {
                Content content = cardItem.card.getContent();
                button.setText(content != null ? content.getLabel() : null);
            }
            if (bodyText != null) {
                Content content = cardItem.card.getContent();
                bodyText.setText(content != null ? content.getBody() : null);
            }
            if (carouselTag != null) {
                Content content = cardItem.card.getContent();
                carouselTag.setText(content != null ? content.getLabel() : null);
            }
            // An offer card that targets a virtual good replaces the button label set above with
            // its label plus price.
            if (Intrinsics.areEqual(cardItem.card.getAppearance(), "offer-teaser")) {
                Reference reference = cardItem.card.getReference();
                if (Intrinsics.areEqual(reference != null ? reference.getTarget() : null, "virtualGood")) {
                    Reference goodReference = cardItem.card.getReference();
                    String virtualGoodIdentifier;
                    // A missing reference or identifier becomes an empty string, which is still
                    // passed to skuForFeatures.
                    if (goodReference == null || (virtualGoodIdentifier = goodReference.getVirtualGoodIdentifier()) == null) {
                        virtualGoodIdentifier = "";
                    }
                    IapManager iapManager = IapManager.INSTANCE;
                    // skuForFeatures gives null for an unknown identifier; that counts as no
                    // SkuDetails rather than passing null on.
                    String skuId = iapManager.skuForFeatures(CollectionsKt.listOf(virtualGoodIdentifier));
                    SkuDetails skuDetails = skuId != null ? iapManager.findSkuDetails(skuId) : null;
                    String price = skuDetails != null ? skuDetails.getPrice() : null;
                    // With no SKU details the price is an empty string, so the button text is
                    // formatted with an empty price instead of failing.
                    if (price == null) {
                        price = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(price, "IAPManager.getSkuDetailsById(skuId)?.price ?: \"\"");
                    if (button != null) {
                        Context context = cardItem.context;
                        Object[] objArr = new Object[2];
                        Content content = cardItem.card.getContent();
                        objArr[0] = content != null ? content.getLabel() : null;
                        objArr[1] = price;
                        // The iap_label_and_price string takes the card label as its first
                        // argument and the price as its second.
                        button.setText(context.getString(R.string.iap_label_and_price, objArr));
                    }
                }
            }
            if (Intrinsics.areEqual(cardItem.card.getAppearance(), "tip-teaser")) {
                Content content = cardItem.card.getContent();
                String signatureImage = content != null ? content.getSignatureImage() : null;
                // A tip card loads its signature image when one is set. A null or blank value
                // shows the bundled signature drawable instead.
                if (signatureImage == null || StringsKt.isBlank(signatureImage)) {
                    if (signature != null) {
                        Context context = cardItem.context;
                        int id = R.drawable.pamela_signature;
                        signature.setImageDrawable(context.getDrawable(id));
                    }
                } else if (signature != null) {
                    new PlaceholderImageLoader(signature, signatureImage, null, null).loadInto();
                }
            }
            // The placeholder drawable for the main image. It stays null when the content type is
            // unknown.
            Integer num = null;
            if (contentType != null) {
                // Ordinal 2 uses the workout colours, 1 the recipe colours and 0 the blog colours.
                // Each branch colours the text container, subline, button and carousel tag, and
                // picks the matching empty-state placeholder. When there is no type, a recycled
                // view keeps the colours from its previous card.
                int ordinal = contentType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            if (textContainerBackground != null) {
                                textContainerBackground.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.workout_light));
                            }
                            if (subline != null) {
                                subline.setTextColor(ContextCompat.getColor(cardItem.context, R.color.workout_main));
                            }
                            if (button != null) {
                                button.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.workout_main));
                            }
                            if (carouselTag != null) {
                                carouselTag.setTextColor(ContextCompat.getColor(cardItem.context, R.color.workout_main));
                            }
                            if (carouselTag != null) {
                                carouselTag.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.workout_secondary));
                            }
                            num = Integer.valueOf(R.drawable.empty_workouts_scaled_50);
                        }
                    } else {
                        if (textContainerBackground != null) {
                            textContainerBackground.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.recipe_light));
                        }
                        if (subline != null) {
                            subline.setTextColor(ContextCompat.getColor(cardItem.context, R.color.recipe_main));
                        }
                        if (button != null) {
                            button.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.recipe_main));
                        }
                        if (carouselTag != null) {
                            carouselTag.setTextColor(ContextCompat.getColor(cardItem.context, R.color.recipe_main));
                        }
                        if (carouselTag != null) {
                            carouselTag.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.recipe_secondary));
                        }
                        num = Integer.valueOf(R.drawable.empty_recipes_scaled_50);
                    }
                } else {
                    if (textContainerBackground != null) {
                        textContainerBackground.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.blog_light));
                    }
                    if (subline != null) {
                        subline.setTextColor(ContextCompat.getColor(cardItem.context, R.color.blog_main));
                    }
                    if (button != null) {
                        button.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.blog_main));
                    }
                    if (carouselTag != null) {
                        carouselTag.setTextColor(ContextCompat.getColor(cardItem.context, R.color.blog_main));
                    }
                    if (carouselTag != null) {
                        carouselTag.setBackgroundColor(ContextCompat.getColor(cardItem.context, R.color.blog_secondary));
                    }
                    num = Integer.valueOf(R.drawable.empty_blogs_scaled_50);
                }
            }
            Content moodContent = cardItem.card.getContent();
            List<String> moodImages;
            // Only the first mood image is used. Missing content or an empty list gives null,
            // which is passed to PlaceholderImageLoader together with the type and the
            // placeholder.
            String moodImage = (moodContent == null || (moodImages = moodContent.getMoodImages()) == null) ? null : (String) CollectionsKt.firstOrNull(moodImages);
            new PlaceholderImageLoader(image, moodImage, contentType, num).loadInto();
            if (mainLayout != null) {
                // The integer separates the card-body listener (0) from the planner listener (1).
                // Both receive this holder and the item.
                mainLayout.setOnClickListener(new CardClickListener(0, this, cardItem));
            }
            if (addToPlanner != null) {
                addToPlanner.setOnClickListener(new CardClickListener(1, this, cardItem));
            }
            if (favorite != null) {
                // The listener gets the same animation view and likes Ref that this bind set up,
                // so it works on this row's views.
                favorite.setOnClickListener(new LikeClickListener(this, cardItem, favoriteAnimation, likesCount));
            }
            // The like state is fetched in a coroutine on a global scope, so the favourite
            // animation is updated after bind has returned (on the main thread, as it touches the
            // view).
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> LikeStateCoroutineKt.likeStateCoroutine(this, cardItem, favoriteAnimation, continuation));
        }

        @Override
        public void unbindView(CardItem item) {
            // Only checks its argument. Nothing set in bindView is cleared here, so the next bind
            // must overwrite texts, visibility and listeners.
            Intrinsics.checkNotNullParameter(item, "item");
        }

        public CardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
