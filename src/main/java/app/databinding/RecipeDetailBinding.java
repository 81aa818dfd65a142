/*
 * Binds the recipe detail screen to a RecipeDetailViewModel. Five of its LiveData values drive the
 * like icon, the likes label and the visibility of the divider, start button and root layout, and
 * the binding also supplies click handlers for the like and share icons. Each LiveData is
 * registered under a local field id from 0 to 4; when one changes, onFieldChange sets its matching
 * bit in mDirtyFlags, while setViewModel and invalidateAll set bits 0x20 and 0x40. executeBindings
 * snapshots and clears those bits under the lock, reads only the values whose bits are set and
 * updates only the views that depend on them. Clicks return through onItemClick with the position
 * given to each PositionClickListener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.recipes.detail.RecipeDetailViewModel;
import com.fennelia.pam.utils.views.ExpandableTextView;
import com.dalnenex.dahdit.DottedLine;

import app.ui.click.PositionClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

public class RecipeDetailBinding extends LayoutRecipeDetailBinding implements PositionClickListener.ClickHandler {

    /**
     * Lists only views that have no bound expression, in slots 6 to 28; slots 0 to 5 hold the six
     * views whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Both are PositionClickListener instances that call onItemClick on this binding, with
     * position 1 for the like icon and 2 for the share icon; they are attached only when bit 0x40
     * is dirty.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Bits 0x1 favoriteState, 0x2 isRefreshing, 0x4 isSearching, 0x8 likesLabel and 0x10
     * hasConnection follow local field ids 0 to 4 in onFieldChange; 0x20 marks a new view model
     * and 0x40 a full invalidation. Higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.gallery_viewpager, 8);
        sViewsWithIds.put(R.id.gallery_tab_layout, 9);
        sViewsWithIds.put(R.id.favorite_spacing, 10);
        sViewsWithIds.put(R.id.favorite_animation, 11);
        sViewsWithIds.put(R.id.title_view, 12);
        sViewsWithIds.put(R.id.tags_recycler_view, 13);
        sViewsWithIds.put(R.id.dietary_icons_recycler_view, 14);
        sViewsWithIds.put(R.id.author_section_separator_top, 15);
        sViewsWithIds.put(R.id.author_image, 16);
        sViewsWithIds.put(R.id.author_name, 17);
        sViewsWithIds.put(R.id.author_title, 18);
        sViewsWithIds.put(R.id.author_section_separator_bottom, 19);
        sViewsWithIds.put(R.id.description, 20);
        sViewsWithIds.put(R.id.nutrition_title, 21);
        sViewsWithIds.put(R.id.nutrition_tab_layout, 22);
        sViewsWithIds.put(R.id.nutrition_viewpager, 23);
        sViewsWithIds.put(R.id.steps_separator_bottom, 24);
        sViewsWithIds.put(R.id.steps_text, 25);
        sViewsWithIds.put(R.id.steps_recycler_view, 26);
        sViewsWithIds.put(R.id.tip_recyclerview, 27);
        sViewsWithIds.put(R.id.recipes_list_recyclerview, 28);
    }

    public RecipeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the slot count, indexes 0 to 28, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per LiveData, matching the ids 0 to 4 used
        // in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (CircleImageView) bindings[16]
                , (TextView) bindings[17]
                , (DottedLine) bindings[19]
                , (DottedLine) bindings[15]
                , (TextView) bindings[18]
                , (ExpandableTextView) bindings[20]
                , (RecyclerView) bindings[14]
                , (LottieAnimationView) bindings[11]
                , (Space) bindings[10]
                , (ImageView) bindings[4]
                , (TabLayout) bindings[9]
                , (ViewPager2) bindings[8]
                , (TextView) bindings[5]
                , (TabLayout) bindings[22]
                , (TextView) bindings[21]
                , (ViewPager2) bindings[23]
                , (RecyclerView) bindings[28]
                , (NestedScrollView) bindings[7]
                , (Button) bindings[3]
                , (RecyclerView) bindings[26]
                , (DottedLine) bindings[24]
                , (TextView) bindings[25]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[12]
                , (View) bindings[6]
                , (ImageView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Resets the tag of each bound view to null; root then carries this binding under
        // R.id.dataBinding so the binding can be looked up from the view.
        this.divider.setTag(null);
        this.shareIcon.setTag(null);
        this.ratingText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startButton.setTag(null);
        this.topBarLike.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Replaces the initial -1 with 0x40, so the first pass evaluates every guarded update and
        // also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one synchronized block means a change reported during
        // the pass sets fresh bits in mDirtyFlags and is handled by the next pass, not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecipeDetailViewModel viewModel = mViewModel;
        Drawable favoriteIconDrawable;
        boolean isRefreshing;
        String likesLabel;
        int connectionVisibility;
        // 0x7f covers all seven input bits; when none is set, the else branch supplies defaults
        // and none of the guarded view updates below run.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 means favoriteState, view model or full invalidation; every value group shares
            // 0x60, so a new view model re-reads each LiveData.
            long favoriteStateFlags = dirtyFlags & 0x61L;
            if (favoriteStateFlags != 0L) {
                LiveData viewModelFavoriteState = (viewModel != null) ? viewModel.favoriteState : null;
                // Registers the current view model's LiveData under id 0, or null when there is no
                // view model, so that its later changes reach case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelFavoriteState);
                // safeUnbox turns a missing LiveData or a null value into false, so with no view
                // model the off icon is shown.
                boolean favoriteState = ViewDataBinding.safeUnbox(viewModelFavoriteState != null ? (Boolean) viewModelFavoriteState.getValue() : null);
                if (favoriteStateFlags != 0L) {
                    dirtyFlags |= favoriteState ? 0x4000L : 0x2000L;
                }
                favoriteIconDrawable = favoriteState ? (AppCompatResources.getDrawable(topBarLike.getContext(), R.drawable.like_recipe_detail_on)) : (AppCompatResources.getDrawable(topBarLike.getContext(), R.drawable.like_recipe_detail_off));
            } else {
                favoriteIconDrawable = null;
            }
            long refreshingFlags = dirtyFlags & 0x66L;
            if (refreshingFlags != 0L) {
                LiveData viewModelIsRefreshing = (viewModel != null) ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(1, viewModelIsRefreshing);
                isRefreshing = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
                if (refreshingFlags != 0L) {
                    // 0x100 or 0x80 records the refreshing outcome, and 0x80 is tested below to
                    // decide whether isSearching needs to be read at all.
                    if (isRefreshing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                isRefreshing = false;
            }
            // 0x68 means likesLabel, view model or invalidation; a null view model or value leaves
            // likesLabel null, and that null is passed to setText.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelLikesLabel = (viewModel != null) ? viewModel.likesLabel : null;
                updateLiveDataRegistration(3, viewModelLikesLabel);
                likesLabel = (viewModelLikesLabel != null) ? (String) viewModelLikesLabel.getValue() : null;
            } else {
                likesLabel = null;
            }
            // 0x70 means hasConnection, view model or invalidation.
            long connectionFlags = dirtyFlags & 0x70L;
            if (connectionFlags != 0L) {
                LiveData viewModelHasConnection = (viewModel != null) ? viewModel.hasConnection : null;
                updateLiveDataRegistration(4, viewModelHasConnection);
                boolean hasConnection = ViewDataBinding.safeUnbox(viewModelHasConnection != null ? (Boolean) viewModelHasConnection.getValue() : null);
                if (connectionFlags != 0L) {
                    dirtyFlags |= hasConnection ? 0x400L : 0x200L;
                }
                // With no connection, the divider and start button become INVISIBLE, which keeps
                // their layout space.
                connectionVisibility = hasConnection ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 is a placeholder only: the 0x70 guard below skips both setVisibility calls
                // whenever this branch runs.
                connectionVisibility = 0;
            }
        } else {
            favoriteIconDrawable = null;
            likesLabel = null;
            connectionVisibility = 0;
            isRefreshing = false;
        }

        boolean isSearching;
        // isSearching is read only when 0x80 was set above, which happens when the refreshing
        // group was dirty and isRefreshing was false. For example, isRefreshing true sets 0x100,
        // so isSearching stays false here and is then forced true below, giving INVISIBLE.
        if ((dirtyFlags & 0x80L) != 0L) {
            LiveData viewModelIsSearching = (viewModel != null) ? viewModel.isSearching : null;
            updateLiveDataRegistration(2, viewModelIsSearching);
            isSearching = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
        } else {
            isSearching = false;
        }

        // 0x66 groups isRefreshing, isSearching, view model and invalidation, since the root
        // visibility depends on both values.
        long contentFlags = dirtyFlags & 0x66L;
        int contentVisibility;
        if (contentFlags != 0L) {
            // the content is hidden while refreshing or searching
            if (isRefreshing) {
                isSearching = true;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= isSearching ? 0x1000L : 0x800L;
            }
            contentVisibility = isSearching ? View.INVISIBLE : View.VISIBLE;
        } else {
            contentVisibility = 0;
        }

        // Each guard below uses the same mask as the value it applies, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x70L) != 0L) {
            this.divider.setVisibility(connectionVisibility);
            this.startButton.setVisibility(connectionVisibility);
        }
        // Listeners are set only on a full invalidation, not on setViewModel, because onItemClick
        // reads mViewModel at click time instead of capturing it.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.shareIcon.setOnClickListener(secondClickListener);
            topBarLike.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, likesLabel);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            rootLayout.setVisibility(contentVisibility);
        }
        // Applies the like_recipe_detail_on or _off drawable chosen in the 0x61 branch.
        if ((dirtyFlags & 0x61L) != 0L) {
            topBarLike.setImageDrawable(favoriteIconDrawable);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registered local field id to its input bit; the ids must stay in step
        // with those passed to updateLiveDataRegistration in executeBindings.
        long changedFlag;
        switch (localFieldId) {
            case 0:
                // viewModel.favoriteState
                changedFlag = 0x1L;
                break;
            case 1:
                // viewModel.isRefreshing
                changedFlag = 0x2L;
                break;
            case 2:
                // viewModel.isSearching
                changedFlag = 0x4L;
                break;
            case 3:
                // viewModel.likesLabel
                changedFlag = 0x8L;
                break;
            case 4:
                // viewModel.hasConnection
                changedFlag = 0x10L;
                break;
            default:
                return false;
        }
        MutableLiveData changedLiveData = (MutableLiveData) object;
        // Only a whole-value change with field id 0 sets a bit and returns true; any other field
        // id leaves the flags untouched and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= changedFlag;
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        if (position == 1) {
            RecipeDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onLikeButtonPressed();
            }
        }
        else if (position == 2) {
            RecipeDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onLikeButtonPressed();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40 and discards any pending bits, which is enough because every view
            // update guard includes 0x40, directly or through the bits derived from it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RecipeDetailViewModel viewModel) {
        // The view model is stored before the bit is set, so the scheduled pass sees it; 0x20 lies
        // in every value mask, so every LiveData is re-read and re-registered against the new
        // model.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
