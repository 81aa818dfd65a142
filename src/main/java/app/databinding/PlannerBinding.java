/*
 * Drives a planner screen from a PlannerViewModel. It observes the model's LiveData values, turns
 * them into colors, drawables, header text and view visibilities, and sends clicks on six views
 * back into the model or the hosting MainActivity. Observed changes and setViewModel each set a
 * bit in dirtyFlags and request a rebind. executeBindings then takes those bits, recomputes only
 * the sections whose bits are set, and writes the results into the views and the two included
 * empty-state layouts. Clicks reach onItemClick through PositionClickListener instances that each
 * carry a fixed source id. After construction, every read and write of dirtyFlags happens under a
 * lock on this binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContentType;
import app.ui.click.PositionClickListener;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.LoadingAnimation;
import com.fennelia.pam.ui.common.MainActivity;
import com.fennelia.pam.ui.myplan.planner.PlannerViewModel;

import kotlin.jvm.internal.Intrinsics;

public class PlannerBinding extends PlannerBindingBase implements PositionClickListener.ClickHandler {

    /**
     * Declares 19 binding slots. The view in slot 1 holds two included layouts: a workout-empty
     * one in slot 17 and a meal-empty one in slot 18, each driven by its own binding object.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Each of the six listeners passes its own number, 1 to 6, to onItemClick as the source id.
     * They are attached only on a full bind, not on every change.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    /**
     * Bits 1, 2, 4, 16, 32, 64 and 256 mark changes in observer slots 0, 1, 2, 4, 5, 6 and 8; bit
     * 512 marks a new view model and bit 1024 a full invalidation. Higher bits appear only in the
     * local copy inside executeBindings, where they record which branch a derived value took.
     */
    public long dirtyFlags;

    /**
     * These four views, in slots 0, 1, 10 and 11, are held here rather than in the base class.
     */
    public final NestedScrollView scrollView;
    public final ConstraintLayout background;
    public final LinearLayout linearContainer;
    public final TextView headerText;


    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(19);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_workout_planner_empty", "layout_meal_planner_empty"},
                new int[]{17, 18},
                new int[]{R.layout.layout_workout_planner_empty, R.layout.layout_meal_planner_empty});
    }

    public PlannerBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so mapBindings fills all 19 slots from the views' binding tags and
        // creates the included bindings described by INCLUDED_LAYOUTS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDED_LAYOUTS, null));
    }

    private PlannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 9 is the number of observer slots and matches localFieldId 0 to 8 in onFieldChange.
        // The casts decide which slot feeds which base-class field, so any change to the layout's
        // slot order has to be mirrored here.
        super(bindingComponent, view, 9, (View) bindings[2], (View) bindings[15], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5], (LayoutMealPlannerEmptyBinding) bindings[18],
                (LayoutWorkoutPlannerEmptyBinding) bindings[17], (TextView) bindings[13], (ImageView) bindings[9],
                (RecyclerView) bindings[7], (TextView) bindings[12], (RecyclerView) bindings[14],
                (LoadingAnimation) bindings[16], (TextView) bindings[4], (ConstraintLayout) bindings[8]);
        // All bits set means hasPendingBindings stays true until the first bind; invalidateAll at
        // the end of the constructor replaces this with the single full-rebind bit.
        this.dirtyFlags = -1L;

        // Clearing each tag drops the layout marker that mapBindings used to locate the view.
        this.colorBackground.setTag(null);
        this.gradientBackground.setTag(null);
        this.shoppingListIcon.setTag(null);
        this.shoppingListLabel.setTag(null);
        this.sortingOnly.setTag(null);
        // Registers the included bindings as contained in this one, so they are treated as part of
        // this binding.
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.mboundView8);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.background = (ConstraintLayout) bindings[1];
        this.background.setTag(null);
        this.linearContainer = (LinearLayout) bindings[10];
        this.linearContainer.setTag(null);
        this.headerText = (TextView) bindings[11];
        this.headerText.setTag(null);
        this.plannerTitle.setTag(null);
        this.shoppingListContainer.setTag(null);
        this.planTeasersRecyclerview.setTag(null);
        this.sModTitle.setTag(null);
        this.plannerRecyclerview.setTag(null);
        this.loadingView.setTag(null);
        this.plannerSubtitle.setTag(null);
        this.listLayout.setTag(null);
        // Tagging the root lets a later lookup on the view return this instance.
        view.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the first bind attaches them.
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener3 = new PositionClickListener(this, 3);
        // Also invalidates both included bindings and schedules the first bind.
        invalidateAll();
    }

    /**
     * Routes a click by its source id. Every case ends without effect when no view model is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        PlannerViewModel plannerViewModel;
        switch (sourceId) {
            case 1:
                PlannerViewModel listViewModel = this.viewModel;
                if (listViewModel != null) {
                    Fragment fragment = listViewModel.fragment;
                    if (fragment != null) {
                        FragmentActivity activity = fragment.getActivity();
                        // An activity that is not a MainActivity is handled like a missing one, so
                        // the click is ignored instead of failing a cast.
                        if (!(activity instanceof MainActivity)) {
                            activity = null;
                        }
                        MainActivity mainActivity = (MainActivity) activity;
                        if (mainActivity != null) {
                            ContentType contentType = listViewModel.contentType;
                            if (contentType == null) {
                                // The Kotlin helper throws when contentType was never assigned.
                                // The throw null after it is never reached and only ends the
                                // branch for Java's flow rules.
                                Intrinsics.throwUninitializedPropertyAccessException("contentType");
                                throw null;
                            }
                            // Picks the list by ordinal: 1 opens the recipes list, 2 opens the
                            // workouts list, and any other ordinal does nothing.
                            int ordinal = contentType.ordinal();
                            if (ordinal == 1) {
                                mainActivity.openRecipesList(null);
                                return;
                            } else if (ordinal == 2) {
                                mainActivity.openWorkoutsList(null);
                                return;
                            } else {
                                return;
                            }
                        }
                        return;
                    }
                    // Reached only when the model's fragment is unset, and it throws, so a model
                    // passed to setViewModel needs its fragment assigned before source 1 is
                    // clicked.
                    Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                return;
            case 2:
                PlannerViewModel refreshViewModel = this.viewModel;
                if (refreshViewModel != null) {
                    MutableLiveData<Integer> mutableLiveData = refreshViewModel.deleteRequests;
                    Integer value = mutableLiveData.getValue();
                    // Reads the current count and posts one more, counting null as 0: a value of 3
                    // posts 4, and an empty LiveData posts 1. postValue hands the update to the
                    // main thread instead of setting it immediately.
                    mutableLiveData.postValue((value == null ? Integer.valueOf(0) : value).intValue() + 1);
                    return;
                }
                return;
            case 3:
                plannerViewModel = this.viewModel;
                if (plannerViewModel == null) {
                    return;
                }
                // Sources 3 and 4 leave the switch here and share the toggleEditMode call that
                // follows it.
                break;
            case 4:
                plannerViewModel = this.viewModel;
                if (plannerViewModel == null) {
                    return;
                }
                break;
            case 5:
                PlannerViewModel itemsViewModel = this.viewModel;
                if (itemsViewModel != null) {
                    // Sources 5 and 6 both flip the teaser display, the same LiveData that the
                    // show-list section of executeBindings reads.
                    itemsViewModel.toggleShowTeasers();
                    return;
                }
                return;
            case 6:
                PlannerViewModel shoppingViewModel = this.viewModel;
                if (shoppingViewModel != null) {
                    shoppingViewModel.toggleShowTeasers();
                    return;
                }
                return;
            default:
                return;
        }
        plannerViewModel.toggleEditMode();
    }

    // Each bit of the dirty flags marks a changed source or a resolved branch of a derived value.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Works on a local copy of the dirty bits in three stages: read observed values for each
        // section whose bits are set, combine them into visibilities, then write only the views
        // whose masks match. updateLiveDataRegistration attaches an observer for its slot number,
        // so a later change to that LiveData comes back through onFieldChange with that slot.
        // While reading, the method ORs branch bits into the copy, and some later reads check
        // those bits, so the order of the sections must be kept.
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlannerViewModel plannerViewModel = this.viewModel;
        // This is the same bit the show-list section sets when teasers are shown; it is reused
        // when the items section records the list branch.
        long listShownFlag = 17592186044416L;
        boolean hasPlan;
        int withPlanVisibility;
        int textColor;
        int isRecipe;
        Drawable headerDrawable;
        String headerTitle;
        Drawable pamDrawable;
        int backgroundColor;
        int isWorkout;
        boolean loading;
        Boolean showListValue;
        boolean noShoppingItems;
        int withoutPlanVisibility;
        int listLayoutVisibility;
        int loadingVisibility;
        int itemsButtonVisibility;
        LiveData showListData;
        int emptyItemsVisibility;
        // 0x777 is the union of every section mask. When none of those bits is set, each derived
        // value keeps its default and only the included layouts are rebound.
        if ((0x777L & flags) != 0L) {
            // 0x621 covers hasPlan (1), isEmpty (32), a new model (512) and full invalidation
            // (1024). isEmpty is in the mask because the create button's visibility combines both
            // values.
            if ((flags & 0x621L) != 0L) {
                LiveData hasPlanData;
                if (plannerViewModel != null) {
                    hasPlanData = plannerViewModel.hasPlan;
                } else {
                    hasPlanData = null;
                }
                updateLiveDataRegistration(0, hasPlanData);
                // safeUnbox turns a missing model or an unset value into false, so no plan is
                // assumed until hasPlan holds true.
                hasPlan = ViewDataBinding.safeUnbox(hasPlanData != null ? (Boolean) hasPlanData.getValue() : null);
                if ((flags & 0x601L) != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (hasPlan) {
                        branchFlags = flags | 0x400000L;
                        extraFlag = 268435456L;
                    } else {
                        branchFlags = flags | 0x200000L;
                        extraFlag = 134217728L;
                    }
                    flags = branchFlags | extraFlag;
                }
                if ((flags & 0x621L) != 0L) {
                    // Records the hasPlan branch. The no-plan bit is one of three bits that later
                    // make the isEmpty section run.
                    flags |= hasPlan ? 281474976710656L : 140737488355328L;
                }
                // The two visibilities are always opposites. With a plan, the label and subtitle
                // show (0) and the icon is hidden but keeps its space (4); without a plan it is
                // the other way round.
                if ((flags & 0x601L) != 0L) {
                    if (hasPlan) {
                        withPlanVisibility = 0;
                    } else {
                        withPlanVisibility = 4;
                    }
                    if (hasPlan) {
                        withoutPlanVisibility = 4;
                    } else {
                        withoutPlanVisibility = 0;
                    }
                } else {
                    withPlanVisibility = 0;
                    withoutPlanVisibility = 0;
                }
            } else {
                hasPlan = false;
                withPlanVisibility = 0;
                withoutPlanVisibility = 0;
            }
            if ((flags & 0x602L) != 0L) {
                LiveData textColorData;
                if (plannerViewModel != null) {
                    textColorData = plannerViewModel.primaryColorRes;
                } else {
                    textColorData = null;
                }
                updateLiveDataRegistration(1, textColorData);
                // The LiveData holds a color resource id, which is resolved against the root's
                // context into an ARGB int.
                int colorRes = ViewDataBinding.safeUnbox(textColorData != null ? (Integer) textColorData.getValue() : null);
                textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                textColor = 0;
            }
            // 0x624 covers isRefreshing (4), isEmpty (32), a new model and full invalidation.
            long contentFlags = flags & 0x624L;
            if (contentFlags != 0L) {
                LiveData loadingData;
                if (plannerViewModel != null) {
                    // contentType is a plain field, not an observed one, so a change to it shows
                    // only after setViewModel or invalidateAll.
                    ContentType contentType = plannerViewModel.contentType;
                    if (contentType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentType");
                        throw null;
                    }
                    // isRecipe and isWorkout are 0 or 1, and both are 0 for any other content
                    // type; in that case neither empty-state layout can show.
                    if (contentType == ContentType.RECIPE) {
                        isRecipe = 1;
                    } else {
                        isRecipe = 0;
                    }
                    loadingData = plannerViewModel.isRefreshing;
                    if (contentType == ContentType.WORKOUT) {
                        isWorkout = 1;
                    } else {
                        isWorkout = 0;
                    }
                } else {
                    loadingData = null;
                    isRecipe = 0;
                    isWorkout = 0;
                }
                updateLiveDataRegistration(2, loadingData);
                if (contentFlags != 0L) {
                    flags |= isRecipe != 0 ? 274877906944L : 137438953472L;
                }
                if ((flags & 0x600L) != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (isWorkout != 0) {
                        branchFlags = flags | 0x1000L | 0x10000L;
                        extraFlag = 1048576L;
                    } else {
                        branchFlags = flags | 0x800L | 0x8000L;
                        extraFlag = 524288L;
                    }
                    flags = branchFlags | extraFlag;
                }
                if ((flags & 0x624L) != 0L) {
                    // The workout-true bit is one of the triggers for reading isEmpty further
                    // down.
                    flags |= isWorkout != 0 ? 16384L : 8192L;
                }
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if ((flags & 0x624L) != 0L) {
                    // The not-loading bit is another trigger for reading isEmpty.
                    flags |= loading ? 67108864L : 33554432L;
                }
                if ((flags & 0x604L) != 0L) {
                    flags |= loading ? 1125899906842624L : 562949953421312L;
                }
                // The loading animation shows (0) while refreshing and is hidden (4) otherwise. If
                // only isEmpty changed, this stays 0, but the animation is not written in that
                // case.
                if ((flags & 0x604L) != 0L && !loading) {
                    loadingVisibility = 4;
                } else {
                    loadingVisibility = 0;
                }
                // The header gradient, title and illustration depend only on the workout check:
                // workout content gets the workout resources, and any other content gets the meal
                // ones. Since the check reads contentType, these are refreshed only on a new model
                // or full invalidation.
                if ((flags & 0x600L) != 0L) {
                    headerDrawable = AppCompatResources.getDrawable(this.gradientBackground.getContext(),
                            isWorkout != 0 ? R.drawable.gradient_workouts_plan : R.drawable.gradient_meals_plan);
                    headerTitle = this.headerText.getResources()
                            .getString(isWorkout != 0 ? R.string.workout_plans : R.string.whats_pam_eating);
                    pamDrawable = AppCompatResources.getDrawable(this.shoppingListContainer.getContext(),
                            isWorkout != 0 ? R.drawable.pam_plan_workouts : R.drawable.pam_plan_meals);
                } else {
                    headerTitle = null;
                    headerDrawable = null;
                    pamDrawable = null;
                }
            } else {
                isWorkout = 0;
                loading = false;
                headerTitle = null;
                isRecipe = 0;
                loadingVisibility = 0;
                headerDrawable = null;
                pamDrawable = null;
            }
            if ((flags & 0x610L) != 0L) {
                LiveData backgroundColorData;
                if (plannerViewModel != null) {
                    backgroundColorData = plannerViewModel.tertiaryColorRes;
                } else {
                    backgroundColorData = null;
                }
                updateLiveDataRegistration(4, backgroundColorData);
                int colorRes = ViewDataBinding.safeUnbox(
                        backgroundColorData != null ? (Integer) backgroundColorData.getValue() : null);
                // The tertiary color fills the flat background and also becomes the loading
                // animation's second color.
                backgroundColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                backgroundColor = 0;
            }
            // showTeasers controls the list layout: false or unset gives GONE (8), which also
            // frees its space, and true gives VISIBLE.
            long showListFlags = flags & 0x640L;
            if (showListFlags != 0L) {
                if (plannerViewModel != null) {
                    showListData = plannerViewModel.showTeasers;
                } else {
                    showListData = null;
                }
                updateLiveDataRegistration(6, showListData);
                if (showListData != null) {
                    showListValue = (Boolean) showListData.getValue();
                } else {
                    showListValue = null;
                }
                boolean showList = ViewDataBinding.safeUnbox(showListValue);
                if (showListFlags != 0L) {
                    if (showList) {
                        flags |= 0x100000000000L;
                    } else {
                        flags |= 0x80000000000L;
                    }
                }
                if (!showList) {
                    listLayoutVisibility = 8;
                } else {
                    listLayoutVisibility = 0;
                }
            } else {
                showListData = null;
                showListValue = null;
                listLayoutVisibility = 0;
            }
            // The items section reads the same hasPlan LiveData again but registers it in slot 8,
            // so its changes mark bit 256 as well as bit 1. The 0x740 mask adds showTeasers
            // because the teaser list needs both values.
            if ((flags & 0x740L) != 0L) {
                LiveData itemsData;
                if (plannerViewModel != null) {
                    itemsData = plannerViewModel.hasPlan;
                } else {
                    itemsData = null;
                }
                updateLiveDataRegistration(8, itemsData);
                boolean hasItems = ViewDataBinding.safeUnbox(itemsData != null ? (Boolean) itemsData.getValue() : null);
                if ((flags & 0x700L) != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (hasItems) {
                        branchFlags = flags | 0x10000000000L;
                        extraFlag = 4503599627370496L;
                    } else {
                        branchFlags = flags | 0x8000000000L;
                        extraFlag = 2251799813685248L;
                    }
                    flags = branchFlags | extraFlag;
                }
                noShoppingItems = !hasItems;
                if ((flags & 0x740L) != 0L) {
                    if (noShoppingItems) {
                        flags |= 0x40000000000L;
                    } else {
                        // The has-items bit is the only one that lets showTeasers be read again
                        // further down.
                        flags |= 0x20000000000L;
                    }
                }
                if ((flags & 0x700L) != 0L) {
                    // With a plan, the title button shows while the container, illustration and
                    // its title are hidden (4); without a plan the visibilities flip.
                    itemsButtonVisibility = hasItems ? 0 : 4;
                    if (hasItems) {
                        emptyItemsVisibility = 4;
                    } else {
                        emptyItemsVisibility = 0;
                    }
                } else {
                    emptyItemsVisibility = 0;
                    itemsButtonVisibility = 0;
                }
            } else {
                noShoppingItems = false;
                emptyItemsVisibility = 0;
                itemsButtonVisibility = 0;
            }
        } else {
            emptyItemsVisibility = 0;
            withoutPlanVisibility = 0;
            hasPlan = false;
            withPlanVisibility = 0;
            textColor = 0;
            headerTitle = null;
            isRecipe = 0;
            loadingVisibility = 0;
            headerDrawable = null;
            pamDrawable = null;
            backgroundColor = 0;
            itemsButtonVisibility = 0;
            showListValue = null;
            isWorkout = 0;
            loading = false;
            showListData = null;
            noShoppingItems = false;
            listLayoutVisibility = 0;
        }
        boolean empty;
        // This mask joins three branch bits: workout content, not loading, and no plan. isEmpty is
        // read only if at least one of them is set; otherwise empty stays false. These bits come
        // from earlier sections, so this read has to stay after them.
        if ((flags & 0x804002004000L) != 0L) {
            LiveData emptyData;
            if (plannerViewModel != null) {
                emptyData = plannerViewModel.isEmpty;
            } else {
                emptyData = null;
            }
            updateLiveDataRegistration(5, emptyData);
            empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
        } else {
            empty = false;
        }
        boolean hideList;
        // Runs only when a plan exists: hideList becomes the inverse of showTeasers. With no plan,
        // the items block below forces hideList anyway.
        if ((flags & 0x20000000000L) != 0L) {
            if (plannerViewModel != null) {
                showListData = plannerViewModel.showTeasers;
            }
            updateLiveDataRegistration(6, showListData);
            boolean showList = ViewDataBinding.safeUnbox(
                    showListData != null ? (Boolean) showListData.getValue() : showListValue);
            if ((flags & 0x640L) != 0L) {
                flags |= !showList ? 8796093022208L : listShownFlag;
            }
            hideList = !showList;
        } else {
            hideList = false;
        }
        long planFlags = flags & 0x624L;
        boolean workoutEmpty;
        boolean recipeEmpty;
        int planListVisibility;
        // workoutEmpty is true only for workout content with an empty list, and recipeEmpty
        // likewise for recipes. The plan list is GONE while loading or when empty. For example,
        // recipe content that is not loading and is empty gives recipeEmpty true, workoutEmpty
        // false and a GONE plan list.
        if (planFlags != 0L) {
            if (isWorkout != 0) {
                workoutEmpty = empty;
            } else {
                workoutEmpty = false;
            }
            boolean hidePlanList;
            if (loading) {
                hidePlanList = true;
            } else {
                hidePlanList = empty;
            }
            if (isRecipe != 0) {
                recipeEmpty = empty;
            } else {
                recipeEmpty = false;
            }
            if (planFlags != 0L) {
                flags |= workoutEmpty ? 1073741824L : 536870912L;
            }
            if ((flags & 0x624L) != 0L) {
                flags |= hidePlanList ? 262144L : 131072L;
            }
            if ((flags & 0x624L) != 0L) {
                flags |= recipeEmpty ? 70368744177664L : 35184372088832L;
            }
            planListVisibility = hidePlanList ? 8 : 0;
        } else {
            planListVisibility = 0;
            recipeEmpty = false;
            workoutEmpty = false;
        }
        long itemsFlags = flags & 0x740L;
        int itemsListVisibility;
        // The teaser list shows (0) only when hasPlan and showTeasers are both true; any other
        // combination gives GONE (8).
        if (itemsFlags != 0L) {
            if (noShoppingItems) {
                hideList = true;
            }
            if (itemsFlags != 0L) {
                flags |= hideList ? 68719476736L : 34359738368L;
            }
            itemsListVisibility = hideList ? 8 : 0;
        } else {
            itemsListVisibility = 0;
        }
        long planActionFlags = flags & 0x621L;
        int createVisibility;
        // empty is reused here to mean "hide the create button", and a plan forces it true. The
        // button therefore shows only with no plan and a non-empty list. This must run after the
        // plan-list block, which needs the unmodified isEmpty value.
        if (planActionFlags != 0L) {
            if (hasPlan) {
                empty = true;
            }
            if (planActionFlags != 0L) {
                flags |= empty ? 4294967296L : 2147483648L;
            }
            if (empty) {
                createVisibility = 4;
            } else {
                createVisibility = 0;
            }
        } else {
            createVisibility = 0;
        }
        boolean notLoading;
        // The two bits are the workoutEmpty-true and recipeEmpty-true branches, because loading
        // only matters when an empty state might show.
        if ((flags & 0x400040000000L) != 0L) {
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long emptyStateFlags = flags & 0x624L;
        int workoutEmptyVisibility;
        int mealEmptyVisibility;
        // Each empty-state layout shows only when its content type matches, the list is empty and
        // nothing is loading; otherwise it is INVISIBLE. notLoading is reused for the meal result
        // and cleared when recipeEmpty is false. For example, recipe content that is empty and not
        // loading gives meal 0 and workout 4.
        if (emptyStateFlags != 0L) {
            boolean showWorkoutEmpty;
            if (workoutEmpty) {
                showWorkoutEmpty = notLoading;
            } else {
                showWorkoutEmpty = false;
            }
            if (!recipeEmpty) {
                notLoading = false;
            }
            if (emptyStateFlags != 0L) {
                flags |= showWorkoutEmpty ? 17179869184L : 8589934592L;
            }
            if ((flags & 0x624L) != 0L) {
                flags |= notLoading ? 16777216L : 8388608L;
            }
            workoutEmptyVisibility = showWorkoutEmpty ? 0 : 4;
            mealEmptyVisibility = notLoading ? 0 : 4;
        } else {
            mealEmptyVisibility = 0;
            workoutEmptyVisibility = 0;
        }
        // From here on, each write runs only when its section's mask matched, so views whose
        // sources did not change are left as they are.
        if ((flags & 0x610L) != 0L) {
            this.colorBackground.setBackground(new ColorDrawable(backgroundColor));
            this.loadingView.setSecondaryColor(backgroundColor);
        }
        if ((0x600L & flags) != 0L) {
            this.gradientBackground.setBackground(headerDrawable);
            TextViewBindingAdapter.setText(this.headerText, headerTitle);
            this.shoppingListContainer.setImageDrawable(pamDrawable);
        }
        if ((flags & 0x601L) != 0L) {
            this.shoppingListIcon.setVisibility(withoutPlanVisibility);
            this.shoppingListLabel.setVisibility(withPlanVisibility);
            this.plannerSubtitle.setVisibility(withPlanVisibility);
        }
        if ((flags & 0x602L) != 0L) {
            this.shoppingListIcon.setTextColor(textColor);
            this.shoppingListLabel.setTextColor(textColor);
            this.sortingOnly.setTextColor(textColor);
            this.plannerTitle.setTextColor(textColor);
            this.sModTitle.setTextColor(textColor);
            this.loadingView.setPrimaryColor(textColor);
            this.plannerSubtitle.setTextColor(textColor);
            // Compound drawable tint lists need API 23 or later; on older versions only the text
            // colors change.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                this.shoppingListIcon.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                this.shoppingListLabel.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                this.sortingOnly.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                this.plannerTitle.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                this.sModTitle.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                this.plannerSubtitle.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
            }
        }
        // Bit 1024 comes only from invalidateAll, which the constructor calls, so the listeners
        // are attached on the first full bind rather than on each change.
        if ((0x400L & flags) != 0L) {
            this.shoppingListIcon.setOnClickListener(this.clickListener1);
            this.shoppingListLabel.setOnClickListener(this.clickListener4);
            this.sortingOnly.setOnClickListener(this.clickListener3);
            this.plannerTitle.setOnClickListener(this.clickListener6);
            this.sModTitle.setOnClickListener(this.clickListener5);
            this.plannerSubtitle.setOnClickListener(this.clickListener2);
        }
        if ((flags & 0x621L) != 0L) {
            this.sortingOnly.setVisibility(createVisibility);
        }
        if ((flags & 0x624L) != 0L) {
            // Sets each included layout's root visibility from the empty-state results: the meal
            // one and the workout one.
            this.mboundView11.getRoot().setVisibility(mealEmptyVisibility);
            this.mboundView8.getRoot().setVisibility(workoutEmptyVisibility);
            this.plannerRecyclerview.setVisibility(planListVisibility);
        }
        if ((0x700L & flags) != 0L) {
            this.linearContainer.setVisibility(emptyItemsVisibility);
            this.plannerTitle.setVisibility(itemsButtonVisibility);
            this.shoppingListContainer.setVisibility(emptyItemsVisibility);
            this.sModTitle.setVisibility(emptyItemsVisibility);
        }
        if ((flags & 0x740L) != 0L) {
            this.planTeasersRecyclerview.setVisibility(itemsListVisibility);
        }
        if ((0x604L & flags) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((flags & 0x640L) != 0L) {
            this.listLayout.setVisibility(listLayoutVisibility);
        }
        // The included bindings run their own pending work last, after their roots' visibility is
        // set.
        this.mboundView8.executeBindingsInternal();
        this.mboundView11.executeBindingsInternal();
    }

    /**
     * Turns a change from observer slot n (0 to 8) into dirty bit 1 << n; for example, a new
     * isRefreshing value on slot 2 sets bit 4. Only fieldId 0, a whole-value change, is accepted,
     * and returning true lets the base class schedule a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, final Object object, int fieldId) {
        boolean handled;
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        } else {
            if (localFieldId == 2) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId == 3) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId == 4) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId == 5) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId == 6) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId == 7) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            } else if (localFieldId != 8) {
                return false;
            } else {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    /**
     * Work is pending while this binding has bits left or either included binding has pending
     * work.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. That is enough because bit
            // 1024 is in every section mask and forces a full recompute.
            this.dirtyFlags = 1024L;
        }
        this.mboundView8.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Hands the owner to both included bindings so they observe LiveData under the same lifecycle.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model and marks bit 512, which is in every section mask, so every value is read
     * again from the new model. It then notifies property 1 and schedules a rebind.
     */
    @Override
    public void setViewModel(PlannerViewModel plannerViewModel) {
        this.viewModel = plannerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
