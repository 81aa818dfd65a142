/*
 * Holds the observable state of the recipe step-focus screen: the recipe, the current and selected
 * portion counts, and two text forms of the portions. The constructor gives all five LiveData
 * fields fixed starting values, and nothing else in this class writes to them.
 */
package com.fennelia.pam.ui.recipes.detail.focus;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import app.common.BaseViewModel;

import com.fennelia.pam.data.recipe.objects.Recipe;

/**
 * ViewModel to focus Recipe using [RecipeDetailFocusFragment]
 */
public final class RecipeDetailFocusViewModel extends BaseViewModel implements LifecycleObserver {

    public final MutableLiveData<Recipe> recipe;

    public final MutableLiveData<Integer> currentPortions;

    public final MutableLiveData<String> portionsLabel;

    public final MutableLiveData<Integer> selectedPortions;

    public final MutableLiveData<String> portionsText;

    public RecipeDetailFocusViewModel(Application application) {
        super(application);
        MutableLiveData<Recipe> recipeData = new MutableLiveData<>();
        // recipe holds null until a Recipe is set, so observers must handle the absence of a
        // recipe.
        recipeData.setValue(null);
        this.recipe = recipeData;
        MutableLiveData<Integer> currentPortionsData = new MutableLiveData<>();
        // The same boxed 0 seeds both currentPortions and selectedPortions.
        Integer it = 0;
        currentPortionsData.setValue(it);
        this.currentPortions = currentPortionsData;
        MutableLiveData<String> portionsLabelData = new MutableLiveData<>();
        // The text fields start from one portion ("/1" and "1"), while both integer counts start
        // at 0.
        String it1 = "/1";
        portionsLabelData.setValue(it1);
        this.portionsLabel = portionsLabelData;
        MutableLiveData<Integer> selectedPortionsData = new MutableLiveData<>();
        selectedPortionsData.setValue(it);
        this.selectedPortions = selectedPortionsData;
        MutableLiveData<String> portionsTextData = new MutableLiveData<>();
        portionsTextData.setValue("1");
        this.portionsText = portionsTextData;
    }

    /**
     * Only isRefreshing is cleared here; isLoading keeps its value after an error.
     */
    @Override
    public void showError2(String error) { this.isRefreshing.setValue(false); }
}
