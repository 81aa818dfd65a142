/*
 * Row of the planner list for one PlannerDay: a day label, a recipe count and a horizontal
 * RecyclerView of MealPlanItem entries. The row is given the meal plans of every day and keeps
 * only those whose planned days contain its own day. bindView sets up the label, count and list,
 * then calls updateMealPlans. updateMealPlans can also be called later with a new list to add,
 * remove and refresh entries in the same adapter without rebuilding it.
 */
package app.mealplanner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.recipe.objects.planner.MealPlan;
import com.fennelia.pam.ui.myplan.PlannerDay;

import app.databinding.PlannerGroupItemBinding;
import app.planner.dialog.PlannerUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlannerDayGroupItem extends AbstractBindingItem {
    /**
     * Created once in the constructor and reused across binds, so updateMealPlans compares new
     * plans against the items already shown.
     */
    public FastItemAdapter<MealPlanItem> adapter;
    public final PlannerUtils.PlannerCallbacks callback;
    /**
     * Set in bindView; before the first bind it is null and updateMealPlans skips the count.
     */
    public TextView dayCountView;
    public final Fragment fragment;
    /**
     * Holds plans for every day; each use filters by plannedDay, so the same list can be shared by
     * all rows.
     */
    public final List<MealPlan> mealPlans;
    public final PlannerDay plannerDay;
    
    
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        PlannerGroupItemBinding inflate = PlannerGroupItemBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public int getType() {
        return R.id.item_planner_group_layout;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List list) {
        PlannerGroupItemBinding plannerGroupItemBinding = (PlannerGroupItemBinding) viewBinding;
        this.dayCountView = plannerGroupItemBinding.itemPlannerGroupDayCount;
        TextView textView = plannerGroupItemBinding.itemPlannerGroupDay;
        textView.setText(PlannerUtils.getDayName(this.fragment.getContext(), this.plannerDay));
        TextView textView2 = plannerGroupItemBinding.itemPlannerGroupDayCount;
        // Counts the plans whose planned days include this row's day, e.g. plans for {MONDAY},
        // {MONDAY, FRIDAY} and {SUNDAY} give 2 on the Monday row.
        ArrayList<MealPlan> dayMealPlans = new ArrayList<>();
        for (MealPlan mealPlan : this.mealPlans) {
            if (mealPlan.getPlannedDays().contains(this.plannerDay)) {
                dayMealPlans.add(mealPlan);
            }
        }
        textView2.setText(String.valueOf(dayMealPlans.size()));
        Context context = this.fragment.getContext();
        if (context != null) {
            TextView textView3 = plannerGroupItemBinding.itemPlannerGroupDayCount;
            textView3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.recipe_main)));
        }
        TextView textView4 = plannerGroupItemBinding.itemPlannerGroupDayCount;
        // Only the save-for-later row shows its count; other rows hide it but keep its space.
        textView4.setVisibility(this.plannerDay == PlannerDay.SAVE_FOR_LATER ? View.VISIBLE : View.INVISIBLE);
        ViewGroup viewGroup = plannerGroupItemBinding.groupFooter.constraintLayout;
        // The shared header and footer layouts are not used in this row, so both are removed from
        // layout.
        viewGroup.setVisibility(View.GONE);
        ViewGroup viewGroup2 = plannerGroupItemBinding.groupHeader.root;
        viewGroup2.setVisibility(View.GONE);
        plannerGroupItemBinding.itemPlannerGroupRecyclerview.setHasFixedSize(true);
        RecyclerView recyclerView = plannerGroupItemBinding.itemPlannerGroupRecyclerview;
        // The inner list does not take part in nested scrolling, which leaves vertical scrolling
        // to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        Context context2 = this.fragment.getContext();
        // Horizontal, without reversed layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView2 = plannerGroupItemBinding.itemPlannerGroupRecyclerview;
        recyclerView2.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView3 = plannerGroupItemBinding.itemPlannerGroupRecyclerview;
        recyclerView3.setAdapter(this.adapter);
        // Fills the adapter from the constructor's list; the count text is written again there,
        // now that dayCountView is set.
        updateMealPlans(this.mealPlans);
    }

    public PlannerDayGroupItem(Fragment fragment2, List<MealPlan> list, PlannerDay day, PlannerUtils.PlannerCallbacks plannerCallbacks) {
        this.fragment = fragment2;
        this.mealPlans = list;
        this.plannerDay = day;
        this.callback = plannerCallbacks;
        this.adapter = new FastItemAdapter<>();
    }

    /**
     * Matches by recipe id, never by object. For example, if the adapter shows recipes A and B and
     * the list plans B and C for this day, C gets a new item, A is removed, and B's item is kept
     * with the MealPlan it was first built with.
     */
    public final void updateMealPlans(List<MealPlan> list) {
        ArrayList<MealPlan> mealPlans2 = new ArrayList<>();
        for (MealPlan mealPlan : list) {
            if (mealPlan.getPlannedDays().contains(this.plannerDay)) {
                mealPlans2.add(mealPlan);
            }
        }
        TextView textView = this.dayCountView;
        if (textView != null) {
            textView.setText(String.valueOf(mealPlans2.size()));
        }
        // Add an item for every planned recipe that is not shown yet
        for (MealPlan mealPlan : mealPlans2) {
            List<MealPlanItem> items = this.adapter.getAdapterItems();
            // An empty adapter leaves found false, so every planned recipe is added on the first
            // call.
            boolean found = false;
            if (!(items instanceof Collection) || !items.isEmpty()) {
                Iterator<MealPlanItem> it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    MealPlanItem next = it.next();
                    if (Intrinsics.areEqual(next.mealPlan.getRecipeId(), mealPlan.getRecipeId())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                // New items share this row's fragment, day and callback, so their listeners and
                // visibility follow the same selection state.
                MealPlanItem[] mealPlanItemArr = {new MealPlanItem(this.fragment, mealPlan, this.plannerDay, this.callback)};
                this.adapter.add(mealPlanItemArr);
            }
        }
        // Remove the items whose recipe is no longer planned for this day
        List<MealPlanItem> items2 = this.adapter.getAdapterItems();
        // Iterates over a copy, because removing items changes the adapter's own list during the
        // loop.
        for (MealPlanItem t : new ArrayList<>(items2)) {
            boolean found = false;
            // An empty day list leaves found false for every item, so all items are removed.
            if (!mealPlans2.isEmpty()) {
                Iterator<MealPlan> it3 = mealPlans2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    MealPlan next4 = it3.next();
                    if (Intrinsics.areEqual(next4.getRecipeId(), t.mealPlan.getRecipeId())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                // Removal goes through the inner item adapter by the item's identifier.
                this.adapter.getItemAdapter().removeByIdentifier(t.getIdentifier());
            }
        }
        List<MealPlanItem> items3 = this.adapter.getAdapterItems();
        // Runs for kept and new items alike; items not yet bound have no binding, so their refresh
        // does nothing until bindView.
        for (MealPlanItem mealPlanItem : items3) {
            mealPlanItem.refreshVisibility();
        }
    }
}
