/*
 * Binds the recipe detail focus screen to a RecipeDetailFocusViewModel. Two LiveData strings fill
 * subtitleText and descriptionText and are filled back from them, while isRefreshing,
 * currentPortions and selectedPortions decide which of the background, cover, title, text views,
 * pager and progress bar are visible. onFieldChange turns LiveData changes into bits 0x1 to 0x10,
 * setViewModel adds 0x20 and invalidateAll 0x40. executeBindings copies and clears these bits,
 * evaluates isRefreshing first and reads the portion counts only when it is false. Two inverse
 * listeners, attached on full invalidation, write edited text back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.recipes.detail.focus.RecipeDetailFocusViewModel;

public class RecipeDetailFocusBindingImpl extends RecipeDetailFocusBinding {

    /**
     * Only the steps text and back button are found by id, in slots 8 and 9; slots 0 to 7 hold the
     * root, the progress bar and the six views whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    /**
     * titleChangedListener copies subtitleText's text into portionsText, and
     * descriptionChangedListener copies descriptionText's text into portionsLabel; each does
     * nothing when the view model or its LiveData is null.
     */
    public InverseBindingListener titleChangedListener;
    public InverseBindingListener descriptionChangedListener;
    /**
     * Input bits are 0x1 portionsText, 0x2 portionsLabel, 0x4 currentPortions, 0x8
     * selectedPortions and 0x10 isRefreshing (local field ids 0 to 4), plus 0x20 for a new view
     * model and 0x40 for a full invalidation. Bits from 0x80 up are set only on the local copy in
     * executeBindings.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_recipe_detail_focus_steps_text, 8);
        sViewsWithIds.put(R.id.fragment_recipe_detail_focus_back_button, 9);
    }

    public RecipeDetailFocusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RecipeDetailFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per LiveData registered with ids 0 to 4.
        super(bindingComponent, root, 5
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[7]
        );
        this.titleChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the view's current text and, if both the view model and portionsText
                // exist, pushes it with setValue, which LiveData requires on the main thread.
                String locviewModelPortionsTextGet = TextViewBindingAdapter.getTextString(subtitleText);
                RecipeDetailFocusViewModel viewModel = RecipeDetailFocusBindingImpl.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData<String> viewModelPortionsTextGetViewModelPortionsTextLiveDataInvalid = (viewModel).portionsText;
                    boolean viewModelPortionsTextGetViewModelPortionsTextLiveDataJavaLangObjectNull = false;

                    viewModelPortionsTextGetViewModelPortionsTextLiveDataJavaLangObjectNull = (viewModelPortionsTextGetViewModelPortionsTextLiveDataInvalid) != (null);
                    if (viewModelPortionsTextGetViewModelPortionsTextLiveDataJavaLangObjectNull) {
                        viewModelPortionsTextGetViewModelPortionsTextLiveDataInvalid.setValue((java.lang.String) (locviewModelPortionsTextGet));
                    }
                }
            }
        };
        this.descriptionChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String locviewModelPortionLabelGet = TextViewBindingAdapter.getTextString(descriptionText);
                RecipeDetailFocusViewModel viewModel = RecipeDetailFocusBindingImpl.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData<String> viewModelPortionsLabelGetViewModelPortionLabelLiveDataInvalid = (viewModel).portionsLabel;
                    boolean viewModelPortionsLabelGetViewModelPortionLabelLiveDataJavaLangObjectNull = false;

                    viewModelPortionsLabelGetViewModelPortionLabelLiveDataJavaLangObjectNull = (viewModelPortionsLabelGetViewModelPortionLabelLiveDataInvalid) != (null);
                    if (viewModelPortionsLabelGetViewModelPortionLabelLiveDataJavaLangObjectNull) {
                        viewModelPortionsLabelGetViewModelPortionLabelLiveDataInvalid.setValue((java.lang.String) (locviewModelPortionLabelGet));
                    }
                }
            }
        };
        // -1 is overwritten by invalidateAll, which leaves only 0x40, so the first pass evaluates
        // every guarded update and attaches the text watchers.
        this.mDirtyFlags = -1L;

        this.backgroundImage.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.fragmentRecipeDetailFocusViewpager.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a change reported during the pass
        // lands in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecipeDetailFocusViewModel viewModel = mViewModel;
        int pagerVisibility = 0;
        String portionsText;
        String portionsLabel;
        boolean isRefreshing;
        int progressBarVisibility;
        // 0x7f covers every input bit; when none is set, the defaults below make each guarded
        // update skip.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 means portionsText, view model or full invalidation; 0x62 below is the same for
            // portionsLabel.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData viewModelPortionsText = (viewModel != null) ? viewModel.portionsText : null;
                updateLiveDataRegistration(0, viewModelPortionsText);
                portionsText = (viewModelPortionsText != null) ? (String) viewModelPortionsText.getValue() : null;
            } else {
                portionsText = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData viewModelPortionsLabel = (viewModel != null) ? viewModel.portionsLabel : null;
                updateLiveDataRegistration(1, viewModelPortionsLabel);
                portionsLabel = (viewModelPortionsLabel != null) ? (String) viewModelPortionsLabel.getValue() : null;
            } else {
                portionsLabel = null;
            }
            // isRefreshing is read whenever 0x7c is dirty, because every later visibility depends
            // on it, either directly or by deciding whether the portion counts are read at all.
            if ((dirtyFlags & 0x7cL) != 0L) {
                LiveData viewModelIsRefreshing = (viewModel != null) ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(4, viewModelIsRefreshing);
                isRefreshing = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0L) {
                    if (isRefreshing) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x20000L;
                    }
                }
                // 0x2000 and 0x200000 (not refreshing) let the portion values be read below;
                // 0x4000 and 0x400000 (refreshing) skip them, since refreshing alone fixes the
                // result.
                if ((dirtyFlags & 0x7cL) != 0L) {
                    if (isRefreshing) {
                        dirtyFlags |= 0x4000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x200000L;
                    }
                }
                // 0x8000 is set only when not refreshing and the background group 0x78 is dirty;
                // it gates isFirstPortion.
                if ((dirtyFlags & 0x78L) != 0L) {
                    if (isRefreshing) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0L) {
                    // while loading, the pager is hidden and the progress bar shown
                    pagerVisibility = isRefreshing ? View.INVISIBLE : View.VISIBLE;
                    progressBarVisibility = isRefreshing ? View.VISIBLE : View.INVISIBLE;
                } else {
                    // 0 is a placeholder, because the 0x70 guard below skips the pager and
                    // progress bar updates; pagerVisibility keeps its initial 0 for the same
                    // reason.
                    progressBarVisibility = 0;
                }
            } else {
                isRefreshing = false;
                progressBarVisibility = 0;
            }
        } else {
            portionsText = null;
            portionsLabel = null;
            isRefreshing = false;
            progressBarVisibility = 0;
        }

        // Nonzero only when 0x2000 or 0x200000 was set, that is when 0x7c is dirty and
        // isRefreshing is false, so currentPortions is never read while refreshing.
        long currentPortionsFlags = dirtyFlags & 0x202000L;
        int lastPortionIndex;
        if (currentPortionsFlags != 0L) {
            LiveData viewModelCurrentPortions = (viewModel != null) ? viewModel.currentPortions : null;
            updateLiveDataRegistration(2, viewModelCurrentPortions);
            // Converts the portion count to the index of the last portion: currentPortions 4 gives
            // 3. A null view model, LiveData or value unboxes to 0 and gives -1, which no
            // selectedPortions of 0 or more can equal.
            lastPortionIndex = ViewDataBinding.safeUnbox(viewModelCurrentPortions != null ? (Integer) viewModelCurrentPortions.getValue() : null) - 1;
        } else {
            lastPortionIndex = 0;
        }

        boolean isLastPortion;
        boolean isNotLastPortion;
        boolean isFirstPortion;
        // 0x20a000 includes 0x8000, so selectedPortions is also read when only the background
        // needs isFirstPortion.
        if ((dirtyFlags & 0x20a000L) != 0L) {
            LiveData viewModelSelectedPortions = (viewModel != null) ? viewModel.selectedPortions : null;
            updateLiveDataRegistration(3, viewModelSelectedPortions);
            int selectedPortions = ViewDataBinding.safeUnbox(viewModelSelectedPortions != null ? (Integer) viewModelSelectedPortions.getValue() : null);
            if (currentPortionsFlags != 0L) {
                // Example: currentPortions 4 with selectedPortions 3 makes isLastPortion true and
                // isNotLastPortion false; selectedPortions 1 gives the reverse.
                isLastPortion = selectedPortions == lastPortionIndex;
                isNotLastPortion = (dirtyFlags & 0x200000L) != 0L && !isLastPortion;
            } else {
                isLastPortion = false;
                isNotLastPortion = false;
            }
            // isFirstPortion counts only when 0x8000 was set; a selectedPortions of 0 then hides
            // the background.
            isFirstPortion = (dirtyFlags & 0x8000L) != 0L && selectedPortions == 0;
        } else {
            isFirstPortion = false;
            isLastPortion = false;
            isNotLastPortion = false;
        }

        long refreshingFlags = dirtyFlags & 0x7cL;
        int coverVisibility;
        int titleVisibility;
        if (refreshingFlags != 0L) {
            // While refreshing, both flags are forced true, so the cover, title, subtitle and
            // description all become INVISIBLE whatever the portion values, which were not read.
            if (isRefreshing) {
                isLastPortion = true;
            }
            if (isRefreshing) {
                isNotLastPortion = true;
            }
            if (refreshingFlags != 0L) {
                dirtyFlags |= isLastPortion ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7cL) != 0L) {
                dirtyFlags |= isNotLastPortion ? 0x100000L : 0x80000L;
            }
            // Outside refreshing the two flags are complementary: the title shows only on the last
            // portion, while the cover, subtitle and description show on every other one.
            coverVisibility = isLastPortion ? View.INVISIBLE : View.VISIBLE;
            titleVisibility = isNotLastPortion ? View.INVISIBLE : View.VISIBLE;
        } else {
            coverVisibility = 0;
            titleVisibility = 0;
        }

        long backgroundFlags = dirtyFlags & 0x78L;
        int backgroundVisibility;
        if (backgroundFlags != 0L) {
            // Example: not refreshing with selectedPortions 0 gives hideBackground true and
            // INVISIBLE; selectedPortions 2 gives VISIBLE.
            boolean hideBackground = isRefreshing || isFirstPortion;
            if (backgroundFlags != 0L) {
                dirtyFlags |= hideBackground ? 0x400L : 0x200L;
            }
            backgroundVisibility = hideBackground ? View.INVISIBLE : View.VISIBLE;
        } else {
            backgroundVisibility = 0;
        }

        if ((dirtyFlags & 0x78L) != 0L) {
            this.backgroundImage.setVisibility(backgroundVisibility);
        }
        if ((dirtyFlags & 0x7cL) != 0L) {
            this.coverImage.setVisibility(coverVisibility);
            this.titleText.setVisibility(titleVisibility);
            // subtitleText and descriptionText follow coverVisibility, not titleVisibility.
            this.subtitleText.setVisibility(coverVisibility);
            this.descriptionText.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, portionsText);
        }
        // Watchers are attached only on a full invalidation; the listeners look up mViewModel when
        // the text changes, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(subtitleText
                , null
                , null
                , null
                , titleChangedListener);
            TextViewBindingAdapter.setTextWatcher(descriptionText
                , null
                , null
                , null
                , descriptionChangedListener);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, portionsLabel);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.fragmentRecipeDetailFocusViewpager.setVisibility(pagerVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Keep each case's bit in step with the masks in executeBindings: for example, case 2's
        // 0x4 lies inside 0x7c but not 0x78, so a currentPortions change re-evaluates cover and
        // title visibility but not the background.
        long changedFlag;
        switch (localFieldId) {
            case 0:
                // viewModel.portionsText
                changedFlag = 0x1L;
                break;
            case 1:
                // viewModel.portionsLabel
                changedFlag = 0x2L;
                break;
            case 2:
                // viewModel.currentPortions
                changedFlag = 0x4L;
                break;
            case 3:
                // viewModel.selectedPortions
                changedFlag = 0x8L;
                break;
            case 4:
                // viewModel.isRefreshing
                changedFlag = 0x10L;
                break;
            default:
                return false;
        }
        MutableLiveData changedLiveData = (MutableLiveData) object;
        // Only whole-value changes with field id 0 set a bit and return true; any other field id
        // reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= changedFlag;
        }
        return true;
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
            // Replaces pending bits with 0x40, which every guard in executeBindings includes
            // directly or through the bits derived from it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RecipeDetailFocusViewModel viewModel) {
        // The view model is stored before 0x20 is set, so the scheduled pass reads and registers
        // the new model's LiveData; 0x20 lies in every value mask.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
