/*
 * A FastAdapter list row for one recipe, inflated from item_recipes through data binding. bindView
 * fills in the headline and the formatted like count, loads the first mood image with a
 * placeholder drawable, and shows a lock or an add-to-planner icon depending on entitlement. It
 * then attaches the favorite click listener and starts a main-thread coroutine that receives this
 * item and its binding.
 */
package app.recipes.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.home.objects.Meta;
import com.fennelia.pam.data.recipe.objects.Recipe;

import app.databinding.ItemRecipesBinding;
import app.common.ContentType;
import app.common.UtilityFunctions;
import app.billing.listener.IapManager;
import app.glide.PlaceholderImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class RecipeBindingItem extends com.mikepenz.fastadapter.binding.AbstractBindingItem<ItemRecipesBinding> {
    public final Recipe recipe;
    public boolean isFavorite;

    public RecipeBindingItem(Recipe recipe2) {
        super();
        this.recipe = recipe2;
    }

    @Override
    public int getType() {
        return R.id.item_recipes_layout;
    }

    @Override
    public ItemRecipesBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ItemRecipesBinding itemRecipesBinding = (ItemRecipesBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recipes, viewGroup, false);
        return itemRecipesBinding;
    }

    @Override
    public void bindView(ItemRecipesBinding viewBinding, List list) {
        String str;
        ItemRecipesBinding itemRecipesBinding = (ItemRecipesBinding) viewBinding;
        TextView textView = itemRecipesBinding.title;
        Content content = this.recipe.getContent();
        // A recipe without content gets a null headline, which leaves the title empty.
        textView.setText(content != null ? content.getHeadline() : null);
        TextView textView2 = itemRecipesBinding.likes;
        textView2.setText(UtilityFunctions.INSTANCE.formatCount(this.recipe.getLikes()));
        ImageView imageView = itemRecipesBinding.image;
        Content content2 = this.recipe.getContent();
        List<String> moodImages;
        // Only the first mood image is used; a missing content, a missing list or an empty list
        // all give a null URL, which the loader receives along with the empty-recipes placeholder.
        if (content2 != null && (moodImages = content2.getMoodImages()) != null) {
            str = CollectionsKt.firstOrNull(moodImages);
        } else {
            str = null;
        }
        PlaceholderImageLoader placeholderImageLoader = new PlaceholderImageLoader(imageView, str, ContentType.RECIPE, Integer.valueOf(R.drawable.empty_recipes_scaled_75));
        placeholderImageLoader.loadInto();
        ImageView imageView2 = itemRecipesBinding.locked;
        IapManager iapManager = IapManager.INSTANCE;
        Meta meta = this.recipe.getMeta();
        // The two icons exclude each other: entitled users see the planner icon and the lock is
        // INVISIBLE (4, keeping its space), while others see the lock (VISIBLE, 0) and the planner
        // icon is hidden. A missing meta passes null identifiers to isEntitled.
        imageView2.setVisibility(iapManager.isEntitled(meta != null ? meta.getVirtualGoodsIdentifiers() : null) ? 4 : 0);
        ImageView imageView3 = itemRecipesBinding.addToPlanner;
        Meta meta2 = this.recipe.getMeta();
        imageView3.setVisibility(iapManager.isEntitled(meta2 != null ? meta2.getVirtualGoodsIdentifiers() : null) ? 0 : 4);
        // The listener gets this item and its binding, so a click acts on the row it was bound to.
        itemRecipesBinding.favoriteClickArea.setOnClickListener(new FavoriteClickListener(this, itemRecipesBinding));
        // Each bind starts a new coroutine on the main dispatcher, which keeps any work it does on
        // the binding's views on the UI thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> FavoriteStateCoroutineKt.favoriteState(this, itemRecipesBinding, continuation));
    }
}
