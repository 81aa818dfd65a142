/*
 * Binds the recipes screen and its search toolbar to a RecipesViewModel. The visibility of the
 * loading animation, header, list and toolbar views follows the model's isRefreshing, isEmpty,
 * isSearching and searchState LiveData, and two click listeners call clearText and clearSearch.
 * Observed changes and setter calls set low bits of dirtyFlags. executeBindings snapshots those
 * bits and derives values, setting higher bits that record which branch each condition took and
 * using them to decide which further LiveData to read. The view model is also passed to five
 * included bindings, which are rebound, invalidated and given the lifecycle owner together with
 * this one.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.common.SearchViewModel;
import com.fennelia.pam.ui.recipes.RecipesViewModel;
import com.fennelia.pam.utils.views.CenteredIconButton;

import app.ui.click.PositionClickListener;

public class RecipesSearchBinding extends RecipesBinding implements PositionClickListener.ClickHandler {

    /**
     * Twenty-one slots: layouts included directly under the root go to slots 15 and 16, and those
     * inside the view in slot 9 go to slots 12 to 14.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout bannerLayout;

    public final ImageView startImage;
    public final ImageView endImage;

    public final View.OnClickListener startClickListener;
    public final View.OnClickListener endClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0,
                new String[] { "layout_premium_banner", "layout_premium_banner_gradient" },
                new int[] { 15, 16 },
                new int[] { R.layout.layout_premium_banner, R.layout.layout_premium_banner_gradient });
        INCLUDES.setIncludes(9,
                new String[] { "layout_error", "layout_recipes_empty", "layout_search_mode" },
                new int[] { 12, 13, 14 },
                new int[] { R.layout.layout_error, R.layout.layout_recipes_empty, R.layout.layout_search_mode });
        // Views with no expressions, found by id, fill slots 17 to 20.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 17);
        viewIdMap.put(R.id.collapsing_toolbar_layout, 18);
        viewIdMap.put(R.id.search_view, 19);
        viewIdMap.put(R.id.search_end_space, 20);
    }

    public RecipesSearchBinding(DataBindingComponent bComponent, View root) {
        this(bComponent, root, mapBindings(bComponent, root, 21, INCLUDES, viewIdMap));
    }

    private RecipesSearchBinding(DataBindingComponent bComponent, View root, Object[] mViewBindings) {
        // Ten observable slots, ids 0 to 9, which onFieldChange maps to dirty bits 0x1 through
        // 0x200.
        super(bComponent, root, 10, (AppBarLayout) mViewBindings[17], (CollapsingToolbarLayout) mViewBindings[18],
                (RecipesHeaderBinding) mViewBindings[13], (ErrorLayoutBinding) mViewBindings[12],
                (Button) mViewBindings[6], (TextView) mViewBindings[7], (RecyclerView) mViewBindings[11],
                (PlannerItemBindingBase) mViewBindings[15], (StatusBaseBinding) mViewBindings[16],
                (LoadingAnimation) mViewBindings[10], (TextView) mViewBindings[5], (Space) mViewBindings[20],
                (AbstractSearchBinding) mViewBindings[14], (EditText) mViewBindings[19],
                (CenteredIconButton) mViewBindings[8], (View) mViewBindings[1], (TextView) mViewBindings[3]);
        dirtyFlags = -1;

        // Linking each included binding back to this one routes its rebind requests through this
        // binding.
        if (headerLayout != null) {
            headerLayout.mContainingBinding = this;
        }
        if (errorLayout != null) {
            errorLayout.mContainingBinding = this;
        }
        backButton.setTag(null);
        titleText.setTag(null);
        recyclerView.setTag(null);
        rootLayout = (ConstraintLayout) mViewBindings[0];
        rootLayout.setTag(null);
        startImage = (ImageView) mViewBindings[2];
        startImage.setTag(null);
        endImage = (ImageView) mViewBindings[4];
        endImage.setTag(null);
        bannerLayout = (ConstraintLayout) mViewBindings[9];
        bannerLayout.setTag(null);
        if (premiumBanner != null) {
            premiumBanner.mContainingBinding = this;
        }
        if (premiumBannerGradient != null) {
            premiumBannerGradient.mContainingBinding = this;
        }
        loadingAnimation.setTag(null);
        subtitleText.setTag(null);
        if (searchMode != null) {
            searchMode.mContainingBinding = this;
        }
        addButton.setTag(null);
        divider.setTag(null);
        emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 select the branch taken in onItemClick.
        startClickListener = new PositionClickListener(this, 1);
        endClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets changes that arrive during the update set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecipesViewModel viewModel = recipesViewModel;
        boolean isRefreshing = false;
        int loadingVisibility = 0;
        LiveData<SearchViewModel.SearchState> searchStateLiveData = null;
        SearchViewModel.SearchState searchState = null;
        boolean isNotSearching = false;
        boolean isShowingSuggestions = false;
        int searchingVisibility = 0;
        int notSearchingVisibility = 0;
        // Each bit of dirtyFlags marks a binding expression whose inputs changed since the last run.
        if ((dirtyFlags & 0xc66L) != 0L) {
            // This block runs when isRefreshing (0x2), isSearching (0x4), searchState (0x20),
            // isEmpty (0x40), the view model (0x400) or a full invalidation (0x800) is dirty;
            // isRefreshing is read first because every later visibility depends on it.
            LiveData<Boolean> viewModelIsRefreshing = viewModel != null ? viewModel.isRefreshing : null;
            // Slot 1 ties this LiveData to onChangeRecipesViewModelIsRefreshing, which sets bit
            // 0x2.
            updateLiveDataRegistration(1, viewModelIsRefreshing);
            isRefreshing = safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
            if ((dirtyFlags & 0xc42L) != 0L) {
                // Bit 0x4000 records "not refreshing" for the header and gates the isEmpty read
                // below, because a refreshing screen hides the header anyway.
                if (isRefreshing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                if (isRefreshing) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xc26L) != 0L) {
                // Bit 0x40000000 records "not refreshing" for the list and lets the search state
                // be checked for history further down.
                if (isRefreshing) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // This value is applied only when 0xc02 is dirty, so in effect refreshing gives
            // VISIBLE and anything else gives INVISIBLE; a null isRefreshing unboxes to false and
            // hides the animation.
            loadingVisibility = (dirtyFlags & 0xc02L) != 0L && !isRefreshing ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0xc20L) != 0L) {
                if (viewModel != null) {
                    searchStateLiveData = viewModel.searchState;
                }
                // Slot 5 ties the search state to onChangeRecipesViewModelSearchState, which sets
                // bit 0x20.
                updateLiveDataRegistration(5, searchStateLiveData);
                if (searchStateLiveData != null) {
                    searchState = searchStateLiveData.getValue();
                }
                isNotSearching = searchState == SearchViewModel.SearchState.NOT_SEARCHING;
                isShowingSuggestions = searchState == SearchViewModel.SearchState.SHOWING_SUGGESTIONS;
                if (isNotSearching) {
                    // Bit 0x1000000 (state is not NOT_SEARCHING) and bit 0x10000 (state is not
                    // SHOWING_SUGGESTIONS) later gate the DISPLAYING_RESULTS check.
                    dirtyFlags |= 0x2000L | 0x200000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x100000L | 0x1000000L;
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    dirtyFlags |= isShowingSuggestions ? 0x20000L : 0x10000L;
                }
                // For example, NOT_SEARCHING makes the subtitle GONE and the start image, divider
                // and empty text VISIBLE, and every other state, including null, reverses that.
                searchingVisibility = isNotSearching ? View.GONE : View.VISIBLE;
                notSearchingVisibility = isNotSearching ? View.VISIBLE : View.GONE;
            }
        }
        boolean isShowingHistory = false;
        boolean isDisplayingResults = false;
        // This block is reached through the history gate or the results gates; the LiveData is
        // fetched again because the block above skips the fetch when only isRefreshing or
        // isSearching changed.
        if ((dirtyFlags & 0x41010000L) != 0L) {
            if (viewModel != null) {
                searchStateLiveData = viewModel.searchState;
            }
            updateLiveDataRegistration(5, searchStateLiveData);
            if (searchStateLiveData != null) {
                searchState = searchStateLiveData.getValue();
            }
            // A refreshing screen never counts as showing history, since 0x40000000 is set only
            // when isRefreshing is false.
            isShowingHistory = (dirtyFlags & 0x40000000L) != 0L
                    && searchState == SearchViewModel.SearchState.SHOWING_HISTORY;
            isDisplayingResults = (dirtyFlags & 0x1010000L) != 0L
                    && searchState == SearchViewModel.SearchState.DISPLAYING_RESULTS;
        }
        boolean hideHeader = false;
        if ((dirtyFlags & 0x4000L) != 0L) {
            LiveData<Boolean> viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
            updateLiveDataRegistration(6, viewModelIsEmpty);
            // The header shows only for an empty list: isEmpty true gives hideHeader false, while
            // a null value unboxes to false and hides the header.
            hideHeader = !safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
        }
        int headerVisibility = 0;
        if ((dirtyFlags & 0xc42L) != 0L) {
            // Refreshing overrides isEmpty, so refreshing with an empty list still makes the
            // header INVISIBLE.
            if (isRefreshing) {
                hideHeader = true;
            }
            dirtyFlags |= hideHeader ? 0x80000L : 0x40000L;
            headerVisibility = hideHeader ? View.INVISIBLE : View.VISIBLE;
        }
        int endImageVisibility = 0;
        int toolbarVisibility = 0;
        if ((dirtyFlags & 0xc20L) != 0L) {
            // For example, DISPLAYING_RESULTS shows the end image and the toolbar views, while
            // SHOWING_HISTORY gives an INVISIBLE end image and GONE toolbar views.
            boolean showEndImage = isShowingSuggestions || isDisplayingResults;
            boolean showToolbar = isNotSearching || isDisplayingResults;
            dirtyFlags |= showEndImage ? 0x200000000L : 0x100000000L;
            if ((dirtyFlags & 0xc20L) != 0L) {
                dirtyFlags |= showToolbar ? 0x800000000L : 0x400000000L;
            }
            endImageVisibility = showEndImage ? View.VISIBLE : View.INVISIBLE;
            toolbarVisibility = showToolbar ? View.VISIBLE : View.GONE;
        }
        boolean listHiddenByState = false;
        if ((dirtyFlags & 0xc26L) != 0L) {
            // Bit 0x4000000 (not hidden by state) gates the isSearching read below; when the
            // screen is refreshing or showing history, the list is hidden regardless.
            listHiddenByState = isRefreshing || isShowingHistory;
            dirtyFlags |= listHiddenByState ? 0x8000000L : 0x4000000L;
        }
        boolean hideList = false;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData<Boolean> viewModelIsSearching = viewModel != null ? viewModel.isSearching : null;
            updateLiveDataRegistration(2, viewModelIsSearching);
            // Slot 2 maps to bit 0x4; for example, not refreshing, state DISPLAYING_RESULTS and
            // isSearching true gives an INVISIBLE list.
            hideList = safeUnbox(viewModelIsSearching != null ? viewModelIsSearching.getValue() : null);
        }
        int listVisibility = 0;
        if ((dirtyFlags & 0xc26L) != 0L) {
            if (listHiddenByState) {
                hideList = true;
            }
            dirtyFlags |= hideList ? 0x800000L : 0x400000L;
            listVisibility = hideList ? View.INVISIBLE : View.VISIBLE;
        }

        // Included bindings receive the view model only when it was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0xc00L) != 0L) {
            headerLayout.setViewModel(viewModel);
            errorLayout.setViewModel(viewModel);
            premiumBanner.setViewModel(viewModel);
            premiumBannerGradient.setViewModel(viewModel);
            searchMode.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc42L) != 0L) {
            headerLayout.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            backButton.setVisibility(toolbarVisibility);
            titleText.setVisibility(toolbarVisibility);
            startImage.setVisibility(notSearchingVisibility);
            endImage.setVisibility(endImageVisibility);
            subtitleText.setVisibility(searchingVisibility);
            addButton.setVisibility(toolbarVisibility);
            divider.setVisibility(notSearchingVisibility);
            emptyText.setVisibility(notSearchingVisibility);
        }
        if ((dirtyFlags & 0xc26L) != 0L) {
            recyclerView.setVisibility(listVisibility);
        }
        // The listeners are final, so attaching them on a full invalidation is enough; the end
        // image's listener calls clearText and the subtitle's listener calls clearSearch.
        if ((dirtyFlags & 0x800L) != 0L) {
            endImage.setOnClickListener(startClickListener);
            subtitleText.setOnClickListener(endClickListener);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            loadingAnimation.setVisibility(loadingVisibility);
        }
        // Included bindings run last so they pick up the view model handed to them earlier in this
        // same pass.
        errorLayout.executeBindingsInternal();
        headerLayout.executeBindingsInternal();
        searchMode.executeBindingsInternal();
        premiumBanner.executeBindingsInternal();
        premiumBannerGradient.executeBindingsInternal();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot maps to one dirty bit; fieldId 0 means the object itself changed, and
        // a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAddRecipeListener((MutableLiveData) object, fieldId);
            case 1:
                return onChangeRecipesViewModelIsRefreshing((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRecipesViewModelIsSearching((MutableLiveData) object, fieldId);
            case 3:
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 4:
                return onChangePremiumBanner((PlannerItemBindingBase) object, fieldId);
            case 5:
                return onChangeRecipesViewModelSearchState((MutableLiveData) object, fieldId);
            case 6:
                return onChangeRecipesViewModelIsEmpty((MutableLiveData) object, fieldId);
            case 7:
                return onChangeSearchMode((AbstractSearchBinding) object, fieldId);
            case 8:
                return onChangeHeaderLayout((RecipesHeaderBinding) object, fieldId);
            case 9:
                return onChangePremiumBannerGradient((StatusBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddRecipeListener(MutableLiveData AddRecipeListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecipesViewModelIsRefreshing(MutableLiveData Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecipesViewModelIsSearching(MutableLiveData RecipesViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePremiumBanner(PlannerItemBindingBase PremiumBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecipesViewModelSearchState(MutableLiveData SearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecipesViewModelIsEmpty(MutableLiveData IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchMode(AbstractSearchBinding SearchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderLayout(RecipesHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePremiumBannerGradient(StatusBaseBinding PremiumBannerGradient, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Source 1, on the end image, clears the text and source 2, on the subtitle, clears the
        // search; without a view model neither does anything.
        switch (sourceId) {
            case 1: {
                SearchViewModel viewModel = recipesViewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.clearText();
                }
                break;
            }
            case 2: {
                SearchViewModel viewModel = recipesViewModel;
                if ((viewModel != null) ? true : false) {
                    viewModel.clearSearch();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while any of its five included bindings has work, even when its
        // own flags are clear.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (searchMode.hasPendingBindings()) {
            return true;
        }
        if (premiumBanner.hasPendingBindings()) {
            return true;
        }
        if (premiumBannerGradient.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough because every mask built from input bits in executeBindings
            // includes it; the included bindings are invalidated as well so the whole tree updates
            // in one pass.
            dirtyFlags = 0x800L;
        }
        errorLayout.invalidateAll();
        headerLayout.invalidateAll();
        searchMode.invalidateAll();
        premiumBanner.invalidateAll();
        premiumBannerGradient.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner bLifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData against the
        // same lifecycle as this one.
        super.setLifecycleOwner(bLifecycleOwner);
        errorLayout.setLifecycleOwner(bLifecycleOwner);
        headerLayout.setLifecycleOwner(bLifecycleOwner);
        searchMode.setLifecycleOwner(bLifecycleOwner);
        premiumBanner.setLifecycleOwner(bLifecycleOwner);
        premiumBannerGradient.setLifecycleOwner(bLifecycleOwner);
    }

    @Override
    public void setViewModel(RecipesViewModel recipesViewModelIn) {
        this.recipesViewModel = recipesViewModelIn;
        synchronized (this) {
            // Bit 0x400 appears in each input mask, so a new model recomputes every visibility and
            // is forwarded to the included bindings.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
