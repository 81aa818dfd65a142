/*
 * Handles taps on a planner content item, with behaviour chosen by the type given to the
 * constructor. Type 1 swaps the entry's current content for a variant. It finds the first variant
 * id that matches a recipe or workout identifier among the variant data models, makes that variant
 * the entry's content, and moves the old id and model into the variant lists before asking the
 * item to refresh. Type 0 opens a recipe detail screen or a workout video, but only when the
 * item's swapDisabled flag is set. A content type ordinal of 1 is handled as a recipe and 2 as a
 * workout.
 */
package app.myplan.planner;

import android.content.Context;
import android.view.View;

import com.fennelia.pam.data.home.objects.Reference;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailActivity;

import app.common.UtilityFunctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Click listener of a planner entry. Type 0 opens the details of the entry's content,
 * type 1 swaps the entry's content with the first variant that has a data model.
 */
public final class VariantClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the content and 1 swaps variants. Any other value
     * makes onClick throw a NullPointerException.
     */
    public final int type;
    /**
     * Both branches cast this to PlannerContentItem, so it must be one.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {

        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }

            PlannerContentItem item = (PlannerContentItem) target;
            List<Object> variantDataModels = item.entry.getVariantDataModels();

            // Without variant data models nothing is swapped and the click has no effect.
            if (variantDataModels != null && !variantDataModels.isEmpty()) {

                // The current id and model are captured before they are overwritten, so they can
                // be pushed into the variant lists afterwards.
                String uuidToSwap = item.entry.getUuid();
                Object modelToSwap = item.entry.getDataModel();

                // first variant id for which a data model with the same identifier exists
                Iterable<String> variantIds = item.entry.getVariants();
                String uuid = null;
                // If getVariants returns null, uuid stays null and the lookup below searches for a
                // null identifier.
                if (variantIds != null) {
                    Iterator<String> iterator = variantIds.iterator();
                    boolean found = false;
                    // Scans the variant ids in order and compares each one with the identifier of
                    // every data model. Example: with variants [a, b] and models identified only
                    // by b, a finds no match and b does, so uuid is b. If no id matches, a
                    // NoSuchElementException escapes the click.
                    while (!found) {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        uuid = iterator.next();

                        List<Object> dataModels = item.entry.getVariantDataModels();

                        if (dataModels != null && !dataModels.isEmpty()) {
                            for (Object dataModel : dataModels) {

                                String uid = null;

                                int ordinal = item.contentType.ordinal();
                                if (ordinal == 1) {
                                    Recipe recipe = dataModel instanceof Recipe ? (Recipe) dataModel : null;
                                    if (recipe != null) {
                                        uid = recipe.getIdentifier();
                                    }
                                } else if (ordinal == 2) {
                                    Workout workout = dataModel instanceof Workout ? (Workout) dataModel : null;
                                    if (workout != null) {
                                        uid = workout.getIdentifier();
                                    }
                                }

                                // areEqual is null-safe, so a null variant id matches any model
                                // whose identifier is null. This includes every model when the
                                // content type is neither recipe nor workout.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(uid, uuid)) {
                                    found = true;
                                    break;
                                }

                            }
                        }
                    }
                }

                // data model belonging to the chosen variant
                List dataModels = item.entry.getVariantDataModels();
                // A second pass fetches the model whose identifier equals the chosen id. model
                // stays null when nothing matches, for example for content types other than 1 and
                // 2.
                Iterator iterator = (dataModels == null ? kotlin.collections.EmptyList.INSTANCE : dataModels).iterator();
                Object model = null;
                while (iterator.hasNext()) {
                    Object dataModel = iterator.next();

                    int ordinal = item.contentType.ordinal();
                    if (ordinal == 1) {
                        Recipe recipe = dataModel instanceof Recipe ? (Recipe) dataModel : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(recipe != null ? recipe.getIdentifier() : null, uuid)) {
                            model = recipe;
                            break;
                        }
                    } else if (ordinal == 2) {
                        Workout workout = dataModel instanceof Workout ? (Workout) dataModel : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(workout != null ? workout.getIdentifier() : null, uuid)) {
                            model = workout;
                            break;
                        }
                    }
                }

                item.entry.setUuid(uuid);
                item.entry.setDataModel(model);

                // Copies the variant ids, appends the previous id (or an empty string if it was
                // null), then removes the first occurrence of the chosen id. Example: [a, b] with
                // current c and chosen b becomes [a, c].
                ArrayList<String> variants = new ArrayList<>(item.entry.getVariants());
                variants.add(uuidToSwap != null ? uuidToSwap : "");
                variants.remove(uuid != null ? uuid : "");

                item.entry.setVariants(variants);

                // The old model joins the variant data models only when there was one; the new
                // model is then removed from that same list, mirroring the id swap.
                if (modelToSwap != null) {
                    List<Object> swappedDataModels = item.entry.getVariantDataModels();
                    if (swappedDataModels != null) {
                        swappedDataModels.add(modelToSwap);
                    }
                }

                Collection remainingDataModels = item.entry.getVariantDataModels();
                if (remainingDataModels != null) {
                    remainingDataModels.remove(model);
                }

                // Passes the newly selected model to the item so it can redisplay.
                item.updateDataModel(model);

            }
            return;
        }

        PlannerContentItem item = (PlannerContentItem) target;
        // Details open only when swapping is disabled; otherwise a type 0 click does nothing.
        if (item.swapDisabled) {

            // A Fragment that is not attached returns a null context, and then nothing opens.
            Context context = item.fragment.getContext();

            if (context != null) {

                int ordinal = item.contentType.ordinal();
                if (ordinal == 1) {

                    Object model = item.entry.getDataModel();
                    Recipe recipe = model instanceof Recipe ? (Recipe) model : null;
                    if (recipe != null) {
                        String identifier = recipe.getIdentifier();
                        // A recipe without an identifier still starts the detail screen, with an
                        // empty string as its id.
                        RecipeDetailActivity.start(context, identifier != null ? identifier : "");
                    }

                } else if (ordinal == 2) {

                    Object model = item.entry.getDataModel();
                    Workout workout = model instanceof Workout ? (Workout) model : null;
                    if (workout != null) {
                        UtilityFunctions utilityFunctions = UtilityFunctions.INSTANCE;
                        Reference reference = workout.getReference();
                        // Opens the workout's reference URL and passes null when the workout has
                        // no reference.
                        utilityFunctions.openVideo(context, reference != null ? reference.getUrl() : null);
                    }

                }

            }

        }

    }

    public VariantClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
