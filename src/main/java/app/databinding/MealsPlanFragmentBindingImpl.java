/*
 * Binds the meals-plan screen to a MealsPlanViewModel by turning five LiveData booleans into view
 * visibilities. It also forwards the view model to the included empty-state layout and routes four
 * clicks through onItemClick. Changes arrive through onFieldChange or setViewModel, which set bits
 * in mDirtyFlags and request a rebind. The bits are 0x1 empty, 0x2 refreshing, 0x4 isEmpty, 0x8
 * summary, 0x10 isRefreshing, 0x20 view model and 0x40 full invalidation. executeBindings
 * snapshots the bits, reads only the LiveData whose inputs changed, adds higher bits recording
 * which side of each condition was taken, and sets only the affected views before running the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContentType;
import app.mealplanner.CopyPamsMealPlanDialog;
import app.mealplanner.ViewModelRefreshListener;
import app.ui.click.PositionClickListener;
import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.planner.MealPlan;
import com.fennelia.pam.ui.myplan.meals.MealsPlanViewModel;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class MealsPlanFragmentBindingImpl extends MealsPlanBinding implements PositionClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots. The layout included under slot 1 (the
        // ConstraintLayout) becomes slot 12 and holds the empty-state binding stored as summary.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_meal_planner_empty"},
            new int[] {12},
            new int[] {R.layout.layout_meal_planner_empty});
        sViewsWithIds = new SparseIntArray();
        // Slot 13 is filled by looking up this id rather than from a binding expression.
        sViewsWithIds.put(R.id.add_and_edit_background, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;
    public final LinearLayout mboundView9;
    /**
     * Each listener forwards to onItemClick with the id it was created with.
     */
    public final View.OnClickListener mCallback53;
    public final View.OnClickListener mCallback54;
    public final View.OnClickListener mCallback55;
    public final View.OnClickListener mCallback52;

    public MealsPlanFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MealsPlanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[13]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LayoutMealPlannerEmptyBinding) bindings[12]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[3]
            );
        this.title.setTag(null);
        this.divider.setTag(null);
        this.header.setTag(null);
        this.calories.setTag(null);
        this.protein.setTag(null);
        this.carbs.setTag(null);
        // Makes this binding the container of summary, so summary's rebind requests are handled
        // through this binding.
        setContainedBinding(this.summary);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.image.setTag(null);
        this.plannerRecyclerview.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // These callback ids are picked up by onItemClick: 4 on the divider opens the copy dialog,
        // 2 on carbs and 3 on protein toggle refreshing, and 1 on the footer advances position.
        mCallback53 = new PositionClickListener(this, 4);
        mCallback54 = new PositionClickListener(this, 2);
        mCallback55 = new PositionClickListener(this, 3);
        mCallback52 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every input mask used by executeBindings, so a full invalidation
                // recomputes and reapplies every view.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its own forced pass is not skipped.
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts, since executeBindings runs it last.
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included layout follows the same lifecycle.
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MealsPlanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property id 1, then schedules a rebind for the 0x20 bit.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSummary((LayoutMealPlannerEmptyBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(LayoutMealPlannerEmptyBinding Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the bind set new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MealsPlanViewModel viewModel = mViewModel;
        int contentVisibility;
        boolean viewModelRefreshing;
        LiveData viewModelIsEmptyData;
        Boolean viewModelIsEmptyValue;
        boolean viewModelIsRefreshing;
        int refreshingShownVisibility;
        int refreshingHiddenVisibility;
        int summaryVisibility;
        boolean viewModelIsEmpty;

        // 0x77 is every input bit except 0x8. A change inside the included binding needs no
        // LiveData here, since executeBindingsOn at the end handles it.
        if ((dirtyFlags & 0x77L) != 0) {
            long emptyDirtyFlags = dirtyFlags & 0x61L;
            if (emptyDirtyFlags != 0) {
                LiveData viewModelEmptyData;
                if (viewModel != null) {
                    viewModelEmptyData = viewModel.empty;
                } else {
                    viewModelEmptyData = null;
                }
                updateLiveDataRegistration(0, viewModelEmptyData);
                // When empty is true the content views are shown. When it is false they are set to
                // GONE, so they also leave the layout.
                boolean viewModelEmpty = ViewDataBinding.safeUnbox(viewModelEmptyData != null ? (Boolean) viewModelEmptyData.getValue() : null);
                if (emptyDirtyFlags != 0) {
                    // 0x100000 or 0x80000 records which branch was taken for empty.
                    dirtyFlags |= viewModelEmpty ? 0x100000L : 0x80000L;
                }
                if (!viewModelEmpty) {
                    contentVisibility = View.GONE;
                } else {
                    contentVisibility = View.VISIBLE;
                }
            } else {
                contentVisibility = 0;
            }
            // refreshing is read when either of its consumers is dirty. These are the title,
            // protein and footer visibilities (0x62) and the carbs condition, which also depends
            // on isEmpty (0x66).
            if ((dirtyFlags & 0x66L) != 0) {
                LiveData viewModelRefreshingData;
                if (viewModel != null) {
                    viewModelRefreshingData = viewModel.refreshing;
                } else {
                    viewModelRefreshingData = null;
                }
                updateLiveDataRegistration(1, viewModelRefreshingData);
                viewModelRefreshing = ViewDataBinding.safeUnbox(viewModelRefreshingData != null ? (Boolean) viewModelRefreshingData.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelRefreshing) {
                        // Higher bits record which branch was taken.
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x66L) != 0) {
                    // 0x8000 (refreshing false) later triggers a read of isEmpty, because the
                    // carbs result then depends on it.
                    dirtyFlags |= viewModelRefreshing ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // The visibilities are opposite: while refreshing, protein and footer show and
                    // title hides, and otherwise the reverse.
                    if (viewModelRefreshing) {
                        refreshingShownVisibility = View.VISIBLE;
                    } else {
                        refreshingShownVisibility = View.INVISIBLE;
                    }
                    if (viewModelRefreshing) {
                        refreshingHiddenVisibility = View.INVISIBLE;
                    } else {
                        refreshingHiddenVisibility = View.VISIBLE;
                    }
                } else {
                    refreshingShownVisibility = 0;
                    refreshingHiddenVisibility = 0;
                }
            } else {
                viewModelRefreshing = false;
                refreshingShownVisibility = 0;
                refreshingHiddenVisibility = 0;
            }
            // 0x64 means isEmpty itself or the view model changed, so the value is needed for the
            // summary's visibility.
            long isEmptyDirtyFlags = dirtyFlags & 0x64L;
            if (isEmptyDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelIsEmptyData = viewModel.isEmpty;
                } else {
                    viewModelIsEmptyData = null;
                }
                updateLiveDataRegistration(2, viewModelIsEmptyData);
                // Having no LiveData leaves the value null, which safeUnbox turns into false.
                if (viewModelIsEmptyData != null) {
                    viewModelIsEmptyValue = (Boolean) viewModelIsEmptyData.getValue();
                } else {
                    viewModelIsEmptyValue = null;
                }
                viewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyValue);
                if (isEmptyDirtyFlags != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // The included empty-state layout shows only when isEmpty is true; a null value
                // counts as false.
                if (viewModelIsEmpty) {
                    summaryVisibility = View.VISIBLE;
                } else {
                    summaryVisibility = View.INVISIBLE;
                }
            } else {
                viewModelIsEmptyData = null;
                viewModelIsEmptyValue = null;
                summaryVisibility = 0;
                viewModelIsEmpty = false;
            }
            long isRefreshingDirtyFlags = dirtyFlags & 0x74L;
            if (isRefreshingDirtyFlags != 0) {
                LiveData viewModelIsRefreshingData;
                if (viewModel != null) {
                    viewModelIsRefreshingData = viewModel.isRefreshing;
                } else {
                    viewModelIsRefreshingData = null;
                }
                updateLiveDataRegistration(4, viewModelIsRefreshingData);
                viewModelIsRefreshing = ViewDataBinding.safeUnbox(viewModelIsRefreshingData != null ? (Boolean) viewModelIsRefreshingData.getValue() : null);
                if (isRefreshingDirtyFlags != 0) {
                    // 0x2000 (isRefreshing false) means the recycler condition then needs isEmpty,
                    // which is read below if not yet fetched.
                    dirtyFlags |= viewModelIsRefreshing ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelIsRefreshing = false;
            }
        } else {
            contentVisibility = 0;
            viewModelRefreshing = false;
            refreshingShownVisibility = 0;
            viewModelIsEmptyData = null;
            viewModelIsRefreshing = false;
            viewModelIsEmptyValue = null;
            viewModelIsEmpty = false;
            refreshingHiddenVisibility = 0;
            summaryVisibility = 0;
        }
        // Reads isEmpty when a short-circuited condition reached its second operand but the
        // isEmpty block above was skipped. For example, if only refreshing changed (0x2) and it is
        // false, 0x8000 is set and isEmpty is fetched for the carbs condition.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (viewModel != null) {
                viewModelIsEmptyData = viewModel.isEmpty;
            }
            updateLiveDataRegistration(2, viewModelIsEmptyData);
            // Falls back to the value read earlier when there is no LiveData.
            viewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyData != null ? (Boolean) viewModelIsEmptyData.getValue() : viewModelIsEmptyValue);
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= viewModelIsEmpty ? 0x400000L : 0x200000L;
            }
        }
        long mealsDirtyFlags = dirtyFlags & 0x74L;
        int mealsVisibility;
        if (mealsDirtyFlags != 0) {
            // hideMeals is isRefreshing OR isEmpty. For example, isRefreshing false and isEmpty
            // true hides the recycler view as INVISIBLE.
            boolean hideMeals;
            if (viewModelIsRefreshing) {
                hideMeals = true;
            } else {
                hideMeals = viewModelIsEmpty;
            }
            if (mealsDirtyFlags != 0) {
                dirtyFlags |= hideMeals ? 0x400L : 0x200L;
            }
            if (hideMeals) {
                mealsVisibility = View.INVISIBLE;
            } else {
                mealsVisibility = View.VISIBLE;
            }
        } else {
            mealsVisibility = 0;
        }
        long carbsDirtyFlags = dirtyFlags & 0x66L;
        int carbsVisibility;
        if (carbsDirtyFlags != 0) {
            // Overwrites viewModelIsEmpty so carbs hides when refreshing OR isEmpty. This must
            // stay after the meals block, or refreshing would also hide the recycler view.
            if (viewModelRefreshing) {
                viewModelIsEmpty = true;
            }
            if (carbsDirtyFlags != 0) {
                dirtyFlags |= viewModelIsEmpty ? 0x100L : 0x80L;
            }
            // For example, refreshing false and isEmpty false leaves carbs VISIBLE, while either
            // one being true makes it INVISIBLE.
            carbsVisibility = viewModelIsEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            carbsVisibility = 0;
        }
        // Each view is set only when a bit in its mask is dirty, so the zero defaults from skipped
        // branches are never applied.
        if ((dirtyFlags & 0x62L) != 0) {
            this.title.setVisibility(refreshingHiddenVisibility);
            this.protein.setVisibility(refreshingShownVisibility);
            this.footer.setVisibility(refreshingShownVisibility);
        }
        // The five content views share one visibility derived from empty.
        if ((dirtyFlags & 0x61L) != 0) {
            this.divider.setVisibility(contentVisibility);
            this.header.setVisibility(contentVisibility);
            this.calories.setVisibility(contentVisibility);
            this.mboundView9.setVisibility(contentVisibility);
            this.image.setVisibility(contentVisibility);
        }
        // Click listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.divider.setOnClickListener(mCallback53);
            this.protein.setOnClickListener(mCallback55);
            this.carbs.setOnClickListener(mCallback54);
            this.footer.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.carbs.setVisibility(carbsVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The included layout's root visibility is set here, while its contents are bound by
            // summary itself.
            this.summary.getRoot().setVisibility(summaryVisibility);
        }
        // Passes the view model on a view-model change or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            this.summary.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.plannerRecyclerview.setVisibility(mealsVisibility);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(summary);
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Every case reads mViewModel at click time and does nothing when none is set.
        switch(callbackId) {
            case 4: {
                MealsPlanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The dialog gets the current plans and a listener wrapping the view model. It
                    // is shown on the child fragment manager of the view model's fragment.
                    ArrayList<MealPlan> pamMeals = viewModel.getPlans();
                    ViewModelRefreshListener callback = new ViewModelRefreshListener(viewModel);
                    CopyPamsMealPlanDialog dialog = new CopyPamsMealPlanDialog();
                    dialog.setMealPlans(pamMeals);
                    dialog.plannerDay = ContentType.RECIPE;
                    dialog.resultListener = callback;
                    Fragment fragment = viewModel.fragment;
                    dialog.show(fragment.getChildFragmentManager(), "CopyPamsMealPlanDialog");
                }
                break;
            }
            case 2: {
                MealsPlanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Carbs (2) and protein (3) both toggle refreshing.
                    viewModel.toggleRefreshing();
                }
                break;
            }
            case 3: {
                MealsPlanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleRefreshing();
                }
                break;
            }
            case 1: {
                MealsPlanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Integer> position = viewModel.position;
                    // Increments position through postValue, so observers see the new value on the
                    // main thread later. A null current value counts as 0, so the first click
                    // posts 1.
                    Integer currentPosition = position.getValue();
                    position.postValue((currentPosition == null ? Integer.valueOf(0) : currentPosition).intValue() + 1);
                }
                break;
            }
        }
    }
}
