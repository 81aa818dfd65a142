/*
 * List item for one meal plan in a planner day row. bindView fills the title and first mood image
 * from the plan's recipe, shows a lock unless IapManager reports an entitlement to the recipe's
 * virtual goods, keeps the binding, and wires three click listeners that each receive the item
 * itself. Those listeners read its fragment, mealPlan and callback. refreshVisibility uses the
 * kept binding and the callback's hasSelection to show or hide the add button and the icon;
 * PlannerDayGroupItem calls it after every update.
 */
package app.mealplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;
import com.fennelia.pam.data.recipe.objects.Recipe;
import com.fennelia.pam.data.recipe.objects.planner.MealPlan;
import com.fennelia.pam.ui.myplan.PlannerDay;

import app.billing.listener.IapManager;
import app.common.ContentType;
import app.databinding.ItemPlannerContentBinding;
import app.glide.PlaceholderImageLoader;
import app.planner.dialog.PlannerUtils;

import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.collections.CollectionsKt;

public final class MealPlanItem extends AbstractBindingItem<ViewBinding> {
    /**
     * Stays null until the first bindView, and refreshVisibility does nothing while it is null.
     */
    public ItemPlannerContentBinding binding;
    /**
     * May be null; then the add button and icon stay hidden and AddToPlanClickListener has nobody
     * to notify.
     */
    public final PlannerUtils.PlannerCallbacks callback;
    public final Fragment fragment;
    public final MealPlan mealPlan;
    public final PlannerDay plannerDay;
    
    
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ItemPlannerContentBinding inflate = ItemPlannerContentBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public int getType() {
        // The layout's root id doubles as the adapter view type, which keeps these items apart
        // from other item types in the same adapter.
        return R.id.item_planner_content_layout;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List list) {
        Recipe recipe;
        Content content;
        List<String> moodImages;
        List<String> virtualGoodsIdentifiers = null;
        Context ct;
        ItemPlannerContentBinding itemPlannerContentBinding = (ItemPlannerContentBinding) viewBinding;
        this.binding = itemPlannerContentBinding;
        TextView textView = itemPlannerContentBinding.itemPlannerContentTitle;

        recipe = this.mealPlan.getRecipe();
        String title = null;
        // A missing recipe or content leaves title null, which clears any text left from an
        // earlier bind of the recycled view.
        if (!(recipe == null || (content = recipe.getContent()) == null)) {
            title = content.getHeadline();
        }

        textView.setText(title);

        ImageView imageView = itemPlannerContentBinding.itemPlannerContentImage;
        recipe = this.mealPlan.getRecipe();
        String imageUrl = null;
        // Only the first mood image is used; a missing recipe, content or image list, or an empty
        // list, gives null, and the loader still gets the empty-recipe drawable as placeholder.
        if (!(recipe == null || (content = recipe.getContent()) == null
                || (moodImages = content.getMoodImages()) == null)) {
            imageUrl = CollectionsKt.firstOrNull(moodImages);
        }

        new PlaceholderImageLoader(imageView, imageUrl, ContentType.RECIPE, Integer.valueOf(R.drawable.empty_recipes_scaled_75)).loadInto();

        ImageView imageView2 = itemPlannerContentBinding.itemPlannerContentLocked;

        IapManager obj = IapManager.INSTANCE;
        recipe = this.mealPlan.getRecipe();
        if (recipe != null) {
            Meta meta = recipe.getMeta();
            if (meta != null) {
                // Stays null when the recipe or its meta is missing, and is passed to isEntitled
                // as it is.
                virtualGoodsIdentifiers = meta.getVirtualGoodsIdentifiers();
            }
        }

        // The lock icon is hidden once the user is entitled to the recipe
        int visibility = (obj.isEntitled(virtualGoodsIdentifiers) ? 4 : 0);

        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the lock keeps its space in the layout
        // when hidden.
        imageView2.setVisibility(visibility);

        itemPlannerContentBinding.itemPlannerContentAdd.setImageResource(R.drawable.add_recipe);

        // A detached fragment has no context; the background is then left as the layout sets it.
        ct = this.fragment.getContext();

        if (ct != null) {
            itemPlannerContentBinding.itemPlannerContentLayout.setBackgroundColor(
                ContextCompat.getColor(ct, R.color.recipe_light)
            );
        }

        // Runs after binding is stored above, since refreshVisibility reads the field rather than
        // the local.
        refreshVisibility();

        itemPlannerContentBinding.itemPlannerContentLayout.setOnClickListener(new OpenRecipeClickListener(this));
        itemPlannerContentBinding.itemPlannerContentAdd.setOnClickListener(new AddToPlanClickListener(this));
        itemPlannerContentBinding.itemPlannerContentIcon.setOnClickListener(new MealClickListener(this));
    }

    /**
     * Nothing is read here; all view work waits for bindView.
     */
    public MealPlanItem(Fragment fragment, MealPlan mealPlan, PlannerDay day, PlannerUtils.PlannerCallbacks plannerCallbacks) {
        this.fragment = fragment;
        this.mealPlan = mealPlan;
        this.plannerDay = day;
        this.callback = plannerCallbacks;
    }

    /**
     * The add button and icon are shown only when a callback exists and reports a selection; the
     * swap-plan view is always hidden.
     */
    public final void refreshVisibility() {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        ItemPlannerContentBinding itemPlannerContentBinding = this.binding;
        // Starts as 4 (View.INVISIBLE) and becomes 0 (View.VISIBLE) only under the same condition
        // used for the add button.
        int visibility = 4;
        if (!(itemPlannerContentBinding == null || (imageView2 = itemPlannerContentBinding.itemPlannerContentAdd) == null)) {
            PlannerUtils.PlannerCallbacks plannerCallbacks = this.callback;
            imageView2.setVisibility(plannerCallbacks != null && plannerCallbacks.hasSelection() ? View.VISIBLE : View.INVISIBLE);
        }
        ItemPlannerContentBinding itemPlannerContentBinding2 = this.binding;
        if (!(itemPlannerContentBinding2 == null || (imageView = itemPlannerContentBinding2.itemPlannerContentIcon) == null)) {
            PlannerUtils.PlannerCallbacks plannerCallbacks2 = this.callback;
            if (plannerCallbacks2 != null && plannerCallbacks2.hasSelection()) {
                visibility = 0;
            }
            imageView.setVisibility(visibility);
        }
        ItemPlannerContentBinding itemPlannerContentBinding3 = this.binding;
        if (!(itemPlannerContentBinding3 == null || (imageView3 = itemPlannerContentBinding3.itemPlannerContentSwapPlan) == null)) {
            imageView3.setVisibility(View.INVISIBLE);
        }
    }
}
