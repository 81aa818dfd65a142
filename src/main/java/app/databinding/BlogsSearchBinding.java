/*
 * Binds the blogs screen's views to a BlogsViewModel and keeps their visibility in step with the
 * model's LiveData values. Each change becomes a bit in dirtyFlags, set by setViewModel, by
 * invalidateAll, or by onFieldChange when an observed LiveData reports a change. requestRebind
 * then leads to executeBindings, which takes and clears the flags, recomputes only the values
 * whose masks match, and applies them. Five included layouts are held as child bindings;
 * invalidation, pending checks, the lifecycle owner and the model are forwarded to them, and their
 * own bindings run at the end of each pass. Clicks on the search icon and subtitle come back
 * through onItemClick.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.blogs.BlogsViewModel;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.common.SearchViewModel;
import app.ui.click.PositionClickListener;

/**
 * Acts as the click handler for its two PositionClickListener instances, which call back with
 * source ids 1 and 2.
 */
public class BlogsSearchBinding extends BlogsBinding implements PositionClickListener.ClickHandler {

    /**
     * Layout map shared by every instance and read by mapBindings in the constructor. The view at
     * slot 0 includes the two premium banner layouts at slots 14 and 15. The view at slot 8
     * includes the error, empty-state and search-mode layouts at slots 11, 12 and 13.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new IncludedLayouts(20);
        INCLUDES.setIncludes(0, new String[]{"layout_premium_banner", "layout_premium_banner_gradient"},
                new int[]{14, 15}, new int[]{R.layout.layout_premium_banner, R.layout.layout_premium_banner_gradient});
        INCLUDES.setIncludes(8, new String[]{"layout_error", "layout_blogs_empty", "layout_search_mode"},
                new int[]{11, 12, 13}, new int[]{R.layout.layout_error, R.layout.layout_blogs_empty, R.layout.layout_search_mode});
        // Views located by id fill the last four of the 20 slots. The constructor reads the app
        // bar from 16, the toolbar layout from 17, the search input from 18 and the spacer from
        // 19.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 16);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar_layout, 17);
        VIEWS_WITH_IDS.put(R.id.search_view, 18);
        VIEWS_WITH_IDS.put(R.id.search_end_space, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout premiumBannerContainer;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final android.widget.ImageView searchIconButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyStateContainer;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener searchListener;
    @NonNull
    public final android.view.View.OnClickListener clearListener;

    // Dirty Flag
    public long dirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 20-slot array using INCLUDES and VIEWS_WITH_IDS, then
     * hands that array to the private constructor.
     */
    public BlogsSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }
    private BlogsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at the same position in the base constructor's parameter
        // list. A slot holding another type fails here with ClassCastException.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (app.databinding.LayoutBlogsEmptyBinding) bindings[12]
            , (app.databinding.ErrorLayoutBinding) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (app.databinding.PlannerItemBindingBase) bindings[14]
            , (app.databinding.StatusBaseBinding) bindings[15]
            , (LoadingAnimation) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[19]
            , (app.databinding.AbstractSearchBinding) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Included layouts are registered as contained bindings, while plain views have their tags
        // cleared once they are held in fields.
        setContainedBinding(this.blogsEmptyLayout);
        setContainedBinding(this.errorLayout);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.premiumBannerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.premiumBannerContainer.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.searchIconButton = (android.widget.ImageView) bindings[4];
        this.searchIconButton.setTag(null);
        this.emptyStateContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.emptyStateContainer.setTag(null);
        setContainedBinding(this.premiumBanner);
        setContainedBinding(this.premiumBannerGradient);
        this.loadingAnimation.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.searchMode);
        this.divider.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on its root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onItemClick switches on: 1 for the search icon
        // and 2 for the subtitle, matching where executeBindings attaches each listener.
        searchListener = new PositionClickListener(this, 1);
        clearListener = new PositionClickListener(this, 2);

        // Runs last so every field is assigned before the first rebind is requested with all
        // branches dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x200 mark local fields 0 to 9, 0x400 marks a new view model and
                // 0x800 a full invalidation; executeBindings adds higher bits to its own copy
                // only. Assigning here drops any pending bits. 0x800 appears in every mask in
                // executeBindings, so the next pass recomputes and applies every value and
                // attaches the listeners.
                dirtyFlags = 0x800L;
        }
        // The included bindings are invalidated too, because their executeBindings runs from this
        // binding's pass through executeBindingsOn.
        errorLayout.invalidateAll();
        blogsEmptyLayout.invalidateAll();
        searchMode.invalidateAll();
        premiumBanner.invalidateAll();
        premiumBannerGradient.invalidateAll();
        // Schedules the pass rather than running it at once, so repeated invalidations before it
        // runs lead to one executeBindings.
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then asks the five included bindings in turn. The
     * first one with pending work returns true; false means all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (blogsEmptyLayout.hasPendingBindings()) {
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

    /**
     * Flag 0x400 is in every mask except the listener one. A new model, null included, therefore
     * recomputes every visibility and is passed on to the included bindings.
     */
    @Override
    public void setViewModel(@Nullable BlogsViewModel BlogsViewModel) {
        this.mBlogsViewModel = BlogsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwarded so each included binding observes its LiveData with the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.blogsEmptyLayout.setLifecycleOwner(lifecycleOwner);
        this.searchMode.setLifecycleOwner(lifecycleOwner);
        this.premiumBanner.setLifecycleOwner(lifecycleOwner);
        this.premiumBannerGradient.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A report from slot localFieldId sets bit 1 << localFieldId through its handler; for example,
     * isEmpty is registered at slot 6 and sets 0x40. Slot ids must agree with the
     * updateLiveDataRegistration calls in executeBindings: 1 isRefreshing, 2 isSearching, 5
     * searchState, 6 isEmpty. Any other id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlogsViewModelErrorMessage((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeBlogsViewModelIsRefreshing((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeBlogsViewModelIsSearching((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeErrorLayout((app.databinding.ErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangePremiumBanner((app.databinding.PlannerItemBindingBase) object, fieldId);
            case 5 :
                return onChangeBlogsViewModelSearchState((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeBlogsViewModelIsEmpty((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeSearchMode((app.databinding.AbstractSearchBinding) object, fieldId);
            case 8 :
                return onChangeBlogsEmptyLayout((app.databinding.LayoutBlogsEmptyBinding) object, fieldId);
            case 9 :
                return onChangePremiumBannerGradient((app.databinding.StatusBaseBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeBlogsViewModelErrorMessage(MutableLiveData BlogsViewModelErrorMessage, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other fieldId returns false and leaves
        // dirtyFlags as it was; every handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlogsViewModelIsRefreshing(MutableLiveData BlogsViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlogsViewModelIsSearching(MutableLiveData BlogsViewModelIsSearching, int fieldId) {
        // isSearching, bit 0x4, is read only when the list decision needs it: the model is not
        // refreshing and not showing history.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(app.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumBanner(app.databinding.PlannerItemBindingBase PremiumBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlogsViewModelSearchState(MutableLiveData BlogsViewModelSearchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlogsViewModelIsEmpty(MutableLiveData BlogsViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchMode(app.databinding.AbstractSearchBinding SearchMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlogsEmptyLayout(app.databinding.LayoutBlogsEmptyBinding BlogsEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumBannerGradient(app.databinding.StatusBaseBinding PremiumBannerGradient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes that arrive during the pass set bits
     * for the next one. The local copy then gains derived bits that record which branch each
     * condition took. Later blocks test those bits, so a LiveData is read only when its value can
     * change a ternary or || result. Views are touched only when their mask matches, and the
     * included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlogsViewModel blogsViewModel = mBlogsViewModel;
        boolean blogsViewModelIsRefreshingBoolean = false;
        int loadingVisibility = 0;
        LiveData<SearchViewModel.SearchState> blogsViewModelSearchState = null;
        SearchViewModel.SearchState searchState = null;
        boolean notSearching = false;
        boolean showingSuggestions = false;
        int searchingVisibility = 0;
        int notSearchingVisibility = 0;

        // 0xc66 is isRefreshing 0x2, isSearching 0x4, searchState 0x20, isEmpty 0x40, the model
        // 0x400 and full invalidation 0x800. isRefreshing is read whenever any of them is dirty,
        // and searchState is read inside this block only for the 0xc20 part.
        if ((dirtyFlags & 0xc66L) != 0) {
            LiveData<java.lang.Boolean> blogsViewModelIsRefreshing = null;
            // Without a model the LiveData stays null. updateLiveDataRegistration(1, null) drops
            // the old observer, and safeUnbox turns the missing value into false.
            if (blogsViewModel != null) {
                // read BlogsViewModel.isRefreshing
                blogsViewModelIsRefreshing = blogsViewModel.isRefreshing;
            }
            updateLiveDataRegistration(1, blogsViewModelIsRefreshing);

            // read safeUnbox(BlogsViewModel.isRefreshing.getValue())
            blogsViewModelIsRefreshingBoolean = ViewDataBinding.safeUnbox(blogsViewModelIsRefreshing != null ? blogsViewModelIsRefreshing.getValue() : null);
            // 0x4000 and 0x8000 record not-refreshing and refreshing for the empty-layout
            // decision, and only 0x4000 leads to reading isEmpty. 0x10000000 and 0x20000000 do the
            // same for the loading animation. 0x40000000 and 0x80000000 serve the list, where
            // 0x40000000 allows the SHOWING_HISTORY check.
            if ((dirtyFlags & 0xc42L) != 0) {
                if(blogsViewModelIsRefreshingBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Loading example: isRefreshing true gives VISIBLE and false gives INVISIBLE. The mask
            // inside the condition always holds when the value is applied, because the value is
            // applied under the same 0xc02 mask.
            if((dirtyFlags & 0xc02L) != 0) {
                if(blogsViewModelIsRefreshingBoolean) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xc26L) != 0) {
                if(blogsViewModelIsRefreshingBoolean) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read safeUnbox(BlogsViewModel.isRefreshing.getValue()) ? View.VISIBLE : View.INVISIBLE
            loadingVisibility = ((dirtyFlags & 0xc02L) != 0 && !blogsViewModelIsRefreshingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);

            // With no model or no value, searchState stays null. notSearching and
            // showingSuggestions are then both false, so the subtitle is VISIBLE and the
            // thumbnail, divider and empty text are GONE.
            if ((dirtyFlags & 0xc20L) != 0) {
                if (blogsViewModel != null) {
                    // read BlogsViewModel.searchState
                    blogsViewModelSearchState = blogsViewModel.searchState;
                }
                updateLiveDataRegistration(5, blogsViewModelSearchState);

                if (blogsViewModelSearchState != null) {
                    // read BlogsViewModel.searchState.getValue()
                    searchState = blogsViewModelSearchState.getValue();
                }

                // Example: NOT_SEARCHING makes notSearching true, giving searchingVisibility GONE
                // and notSearchingVisibility VISIBLE. It sets 0x2000000 instead of 0x1000000, so
                // the back button needs no displayingResults check.
                notSearching = searchState == SearchViewModel.SearchState.NOT_SEARCHING;
                showingSuggestions = searchState == SearchViewModel.SearchState.SHOWING_SUGGESTIONS;
                if((dirtyFlags & 0xc20L) != 0) {
                    if(notSearching) {
                            dirtyFlags |= 0x2000L | 0x200000L | 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x100000L | 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    // 0x10000 marks that showingSuggestions was false, so the search icon depends
                    // on displayingResults.
                    if(showingSuggestions) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read BlogsViewModel.searchState.getValue() == SearchState.NOT_SEARCHING ? View.GONE : View.VISIBLE
                searchingVisibility = notSearching ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read BlogsViewModel.searchState.getValue() == SearchState.NOT_SEARCHING ? View.VISIBLE : View.GONE
                notSearchingVisibility = notSearching ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }

        boolean showingHistory = false;
        boolean displayingResults = false;
        // 0x41010000 covers the cases that need a second look at searchState. 0x40000000 means not
        // refreshing, so the history check matters; 0x1000000 and 0x10000 mean the back button or
        // search icon needs displayingResults. searchState is fetched again because this block can
        // run when only isRefreshing or isSearching changed, and then the earlier read was
        // skipped.
        if ((dirtyFlags & 0x41010000L) != 0) {
            if (blogsViewModel != null) {
                blogsViewModelSearchState = blogsViewModel.searchState;
            }
            updateLiveDataRegistration(5, blogsViewModelSearchState);
            if (blogsViewModelSearchState != null) {
                searchState = blogsViewModelSearchState.getValue();
            }
            showingHistory = (dirtyFlags & 0x40000000L) != 0 && searchState == SearchViewModel.SearchState.SHOWING_HISTORY;
            displayingResults = (dirtyFlags & 0x1010000L) != 0 && searchState == SearchViewModel.SearchState.DISPLAYING_RESULTS;
        }

        // the empty layout is hidden while refreshing or when the list is not empty
        boolean hideEmptyLayout = false;
        // isEmpty is read only under 0x4000, that is when this pass saw isRefreshing false. While
        // refreshing, the layout is hidden without reading isEmpty.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<java.lang.Boolean> blogsViewModelIsEmpty = null;
            if (blogsViewModel != null) {
                // read BlogsViewModel.isEmpty
                blogsViewModelIsEmpty = blogsViewModel.isEmpty;
            }
            updateLiveDataRegistration(6, blogsViewModelIsEmpty);
            hideEmptyLayout = !ViewDataBinding.safeUnbox(blogsViewModelIsEmpty != null ? blogsViewModelIsEmpty.getValue() : null);
        }
        int emptyLayoutVisibility = 0;
        // Example: isRefreshing false with isEmpty true gives hideEmptyLayout false and VISIBLE,
        // and isEmpty false gives INVISIBLE. isRefreshing true gives INVISIBLE whatever isEmpty
        // holds.
        if ((dirtyFlags & 0xc42L) != 0) {
            if (blogsViewModelIsRefreshingBoolean) {
                hideEmptyLayout = true;
            }
            if ((dirtyFlags & 0xc42L) != 0) {
                if (hideEmptyLayout) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            emptyLayoutVisibility = hideEmptyLayout ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }

        int searchIconVisibility = 0;
        int backButtonVisibility = 0;
        // Examples: SHOWING_SUGGESTIONS shows the search icon but makes the back button and title
        // GONE. DISPLAYING_RESULTS makes both VISIBLE. NOT_SEARCHING gives an INVISIBLE icon and a
        // VISIBLE back button. SHOWING_HISTORY or a null state gives an INVISIBLE icon and a GONE
        // back button.
        if ((dirtyFlags & 0xc20L) != 0) {
            boolean showSearchIcon = showingSuggestions ? true : displayingResults;
            boolean showBackButton = notSearching ? true : displayingResults;
            if ((dirtyFlags & 0xc20L) != 0) {
                if (showSearchIcon) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (showBackButton) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            searchIconVisibility = showSearchIcon ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            backButtonVisibility = showBackButton ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // the list is hidden while refreshing, while showing the history or when isSearching is set
        if ((dirtyFlags & 0xc26L) != 0) {
            // showingHistory also serves as the hide-the-list condition: refreshing forces it
            // true, and outside the 0xc26 mask it is reset to false. 0x4000000 marks that neither
            // holds, so isSearching has to be read.
            if (blogsViewModelIsRefreshingBoolean) {
                showingHistory = true;
            }
            if ((dirtyFlags & 0xc26L) != 0) {
                if (showingHistory) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
            showingHistory = false;
        }
        boolean hideRecyclerView = false;
        // Example: not refreshing, DISPLAYING_RESULTS and isSearching false give hideRecyclerView
        // false, so the list is VISIBLE. Not refreshing with SHOWING_HISTORY skips isSearching and
        // gives INVISIBLE.
        if ((dirtyFlags & 0x4000000L) != 0) {
            LiveData<java.lang.Boolean> blogsViewModelIsSearching = null;
            if (blogsViewModel != null) {
                // read BlogsViewModel.isSearching
                blogsViewModelIsSearching = blogsViewModel.isSearching;
            }
            updateLiveDataRegistration(2, blogsViewModelIsSearching);
            hideRecyclerView = ViewDataBinding.safeUnbox(blogsViewModelIsSearching != null ? blogsViewModelIsSearching.getValue() : null);
        }
        int recyclerViewVisibility = 0;
        if ((dirtyFlags & 0xc26L) != 0) {
            if (showingHistory) {
                hideRecyclerView = true;
            }
            if ((dirtyFlags & 0xc26L) != 0) {
                if (hideRecyclerView) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            recyclerViewVisibility = hideRecyclerView ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }

        // Only a new model or a full invalidation pushes the model into the five included
        // bindings; a LiveData change alone does not.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.blogsEmptyLayout.setViewModel(blogsViewModel);
            this.errorLayout.setViewModel(blogsViewModel);
            this.premiumBanner.setViewModel(blogsViewModel);
            this.premiumBannerGradient.setViewModel(blogsViewModel);
            this.searchMode.setViewModel(blogsViewModel);
        }
        if ((dirtyFlags & 0xc42L) != 0) {
            this.blogsEmptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        // The title follows the back button's visibility, while the thumbnail, divider and empty
        // text all follow notSearchingVisibility.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
            this.titleText.setVisibility(backButtonVisibility);
            this.thumbnailImage.setVisibility(notSearchingVisibility);
            this.searchIconButton.setVisibility(searchIconVisibility);
            this.subtitleText.setVisibility(searchingVisibility);
            this.divider.setVisibility(notSearchingVisibility);
            this.emptyText.setVisibility(notSearchingVisibility);
        }
        if ((dirtyFlags & 0xc26L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidation and
        // setViewModel does not attach them again.
        if ((dirtyFlags & 0x800L) != 0) {
            this.searchIconButton.setOnClickListener(searchListener);
            this.subtitleText.setOnClickListener(clearListener);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        // Included bindings run their pending work after this pass has handed them the model.
        executeBindingsOn(errorLayout);
        executeBindingsOn(blogsEmptyLayout);
        executeBindingsOn(searchMode);
        executeBindingsOn(premiumBanner);
        executeBindingsOn(premiumBannerGradient);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Source id 1 comes from searchListener on the search icon and calls clearSearch; id 2
        // comes from clearListener on the subtitle and calls clearText. The model is read once
        // into a local, a click with no model does nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                SearchViewModel blogsViewModel = mBlogsViewModel;
                if (blogsViewModel != null) {
                    blogsViewModel.clearSearch();
                }
                break;
            }
            case 2: {
                SearchViewModel blogsViewModel = mBlogsViewModel;
                if (blogsViewModel != null) {
                    blogsViewModel.clearText();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 1 (0x2L): BlogsViewModel.isRefreshing
        flag 2 (0x4L): BlogsViewModel.isSearching
        flag 3 (0x8L): errorLayout
        flag 4 (0x10L): premiumBanner
        flag 5 (0x20L): BlogsViewModel.searchState
        flag 6 (0x40L): BlogsViewModel.isEmpty
        flag 7 (0x80L): searchMode
        flag 8 (0x100L): blogsEmptyLayout
        flag 9 (0x200L): premiumBannerGradient
        flag 10 (0x400L): BlogsViewModel
        flag 11 (0x800L): null
    flag mapping end
    */
}
