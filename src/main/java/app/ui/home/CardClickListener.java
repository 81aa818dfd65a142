/*
 * Handles taps on a home card according to the constructor type. Type 0 reads the target string of
 * the card's reference and dispatches on it: external opens a URL in a browser, virtualGood starts
 * an in-app purchase through IapManager, recipe and blog-post open detail screens, and workout
 * opens a video. Unknown or missing targets do nothing. Type 1 builds a Workout or Recipe from the
 * card's content, reference identifier and meta according to the card's content type, then shows
 * the matching add-to-plan dialog. The context, fragment and card for both branches come from the
 * CardItem.
 */
package app.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Card;
import com.fennelia.pam.data.home.objects.Reference;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.ui.blogs.detail.BlogDetailActivity;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity;

import app.common.UtilityFunctions;
import app.billing.listener.IapManager;
import app.mealplanner.AddToPlanDialog;
import app.planner.group.AddToWorkoutPlanDialog;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Click listener of a home card. Type 0 opens the card's reference target,
 * type 1 shows the dialog that adds the card's content to a plan.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * 0 follows the reference target and 1 opens an add-to-plan dialog. Other values make onClick
     * throw.
     */
    public final int type;
    public final Object holder;
    /**
     * Must be a CardItem, because both branches cast it.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {

        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }

            CardItem cardItem = (CardItem) this.item;
            Fragment fragment = cardItem.fragment;
            Card card = cardItem.card;
            String contentType = card.getContentType();

            // A card with no content type, or with one other than workout or recipe, shows no
            // dialog.
            if (contentType != null) {

                DialogFragment dialog;
                FragmentManager fragmentManager;
                String tag;
                Reference reference;

                switch (contentType) {
                    case "workout":
                        // The workout dialog receives only the identifier of the Workout built
                        // here, while the recipe dialog receives the whole Recipe object.
                        dialog = AddToWorkoutPlanDialog.newInstance(new Workout(card.getContent(),
                                (reference = card.getReference()) != null ? reference.getIdentifier() : null,
                                card.getMeta(), card.getReference()).getIdentifier(), null);
                        fragmentManager = fragment.getChildFragmentManager();
                        tag = "AddToWorkoutPlanDialog";
                        break;
                    case "recipe":
                        Recipe recipe = new Recipe(null, card.getContent(), null, null,
                                (reference = card.getReference()) != null ? reference.getIdentifier() : null, null, null,
                                card.getMeta(), null, null, null, null);
                        dialog = AddToPlanDialog.newInstance(recipe, null);
                        fragmentManager = fragment.getChildFragmentManager();
                        tag = "AddToMealPlanDialog";
                        break;
                    default:
                        return;
                }

                // Both dialogs use the card fragment's child fragment manager, each under its own
                // tag.
                dialog.show(fragmentManager, tag);
            }
            return;
        }

        CardItem cardItem = (CardItem) this.item;
        Context context = cardItem.context;
        Fragment fragment = cardItem.fragment;
        Card card = cardItem.card;
        // A card with no reference or no target ignores the click.
        String target = card.getReference() != null ? card.getReference().getTarget() : null;

        if (target != null) {

            // Fallback used when the reference has no identifier, so the detail screens and the
            // entitlement check receive an empty string rather than null.
            String identifier = "";

            switch (target) {

                case "external": {

                    Reference reference = card.getReference();

                    if (reference != null) {

                        String url = reference.getUrl();

                        if (url != null) {

                            Toast toast;

                            // A blank URL shows an invalid-URL toast instead of launching
                            // anything. With a null context the toast text is null.
                            if (StringsKt.isBlank(url)) {
                                toast = Toast.makeText(context,
                                        context != null ? context.getString(R.string.error_invalid_url) : null, Toast.LENGTH_SHORT);
                            } else {

                                String normalisedUrl = !StringsKt.startsWith(url, "https://", false)
                                        && !StringsKt.startsWith(url, "http://", false) ? "https://" + url : url;

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(normalisedUrl));
                                // With no context, neither an activity nor a toast is started;
                                // break leaves the switch.
                                if (context == null) {
                                    break;
                                }
                                try {
                                    // A successful start breaks out and skips the toast. Only when
                                    // no activity handles the intent does the no-browser toast
                                    // follow.
                                    context.startActivity(intent);
                                    break;
                                } catch (ActivityNotFoundException exception) {
                                    toast = Toast.makeText(context, context.getString(R.string.error_no_web_browser), Toast.LENGTH_SHORT);
                                }
                            }

                            // Reached either for a blank URL or after a failed launch.
                            toast.show();

                        }
                    }

                    break;
                }

                case "virtualGood": {

                    Reference reference = card.getReference();
                    if (reference != null) {
                        // A missing virtual-good id leaves identifier empty, and that empty string
                        // is then what is checked and looked up.
                        String purchaseId = reference.getVirtualGoodIdentifier();
                        if (purchaseId != null) {
                            identifier = purchaseId;
                        }
                    }

                    IapManager iapManager = IapManager.INSTANCE;
                    // If the user is already entitled, an already-owned toast is shown and no
                    // purchase is started.
                    if (iapManager.isEntitled(CollectionsKt.listOf(identifier))) {
                        Toast.makeText(context, context.getString(R.string.error_billing_item_already_owned), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // skuForFeatures gives null for an unknown identifier; that counts as no
                    // SkuDetails rather than passing null on.
                    String skuId = iapManager.skuForFeatures(CollectionsKt.listOf(identifier));
                    SkuDetails details = skuId != null ? iapManager.findSkuDetails(skuId) : null;
                    // The purchase flow needs the fragment's activity; if it is null the click
                    // ends with no message.
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {

                        // Without SKU details the user sees an unavailable toast, and the billing
                        // client is reconnected if it is not ready. The purchase is not attempted
                        // again within this click.
                        if (details == null) {
                            Toast.makeText(activity, activity.getString(R.string.error_billing_item_unavailable), Toast.LENGTH_SHORT).show();
                            BillingClient billingClient = IapManager.billingClient;

                            if (!billingClient.isReady()) {
                                iapManager.startConnection();
                            }
                            break;
                        }

                        // The ToastMessageHandler is created for the same activity that runs the
                        // purchase flow.
                        iapManager.launchPurchaseFlow(activity, details, new ToastMessageHandler(activity));

                    }

                    break;
                }

                case "recipe": {

                    Reference reference = card.getReference();
                    if (reference != null) {
                        String recipeId = reference.getIdentifier();
                        if (recipeId != null) {
                            identifier = recipeId;
                        }
                    }

                    // Starts the recipe screen with the reference identifier, or with an empty
                    // string if there is none.
                    RecipeDetailActivity.start(context, identifier);

                    break;
                }

                case "blog-post": {

                    Reference reference = card.getReference();
                    if (reference != null) {
                        String blogPostId = reference.getIdentifier();
                        if (blogPostId != null) {
                            identifier = blogPostId;
                        }
                    }

                    // Same lookup as for recipes, but opens the blog post screen.
                    BlogDetailActivity.start(context, identifier);

                    break;
                }

                case "workout": {

                    UtilityFunctions utilityFunctions = UtilityFunctions.INSTANCE;
                    Reference reference = card.getReference();
                    // Workout cards open their reference URL as a video, passing null when there
                    // is no reference.
                    utilityFunctions.openVideo(context, reference != null ? reference.getUrl() : null);

                    break;
                }

                default:
                    break;
            }

        }

    }

    public CardClickListener(int type, Object holder, Object item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }
}
