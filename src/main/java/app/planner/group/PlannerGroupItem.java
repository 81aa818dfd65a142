/*
 * One group of the planner screen for a single day: a header with the day name and a workout
 * count, above a horizontal nested list of workout rows. bindView fills the header, wires the
 * nested RecyclerView to an adapter the item owns, and calls syncWorkoutItems. syncWorkoutItems
 * can also be called later with a new plan list to update the count and the rows in place. A plan
 * belongs to the group when its planned days contain this group's day, and rows are matched to
 * plans by workout id.
 */
package app.planner.group;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.R;
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan;
import com.fennelia.pam.ui.myplan.PlannerDay;

import app.databinding.PlannerGroupItemBinding;
import app.planner.dialog.PlannerUtils;
import app.planner.dialog.PlannerUtils.PlannerCallbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlannerGroupItem extends AbstractBindingItem {

    /**
     * The full plan list, not yet filtered to this day; bindView passes it to syncWorkoutItems.
     */
    public final List<WorkoutPlan> workoutPlans;

    public final Fragment fragment;

    public final PlannerDay day;

    /**
     * Passed unchanged to every PlannerWorkoutItem this group creates.
     */
    public final PlannerCallbacks formatter;

    /**
     * Created once per group item and kept across binds, so rows already added survive rebinding
     * and syncWorkoutItems compares against them.
     */
    public FastItemAdapter<PlannerWorkoutItem> adapter;
    /**
     * Null until the first bind; syncWorkoutItems skips the count update while it is null.
     */
    public TextView dayCountView;

    public PlannerGroupItem(Fragment fragment, List<WorkoutPlan> list2, PlannerDay plannerDay, PlannerCallbacks plannerCallbacks) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list2, "workoutsPlanContent");
        Intrinsics.checkNotNullParameter(plannerDay, "plannerDay");
        this.fragment = fragment;
        this.workoutPlans = list2;
        this.day = plannerDay;
        this.formatter = plannerCallbacks;
        this.adapter = new FastItemAdapter<>();
    }

    @Override
    public int getType() {
        return R.id.item_planner_group_layout;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        PlannerGroupItemBinding inflate = PlannerGroupItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemPlannerGroupBinding.\u2026(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding bVar, List list2) {
        PlannerGroupItemBinding binding = (PlannerGroupItemBinding) bVar;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        this.dayCountView = binding.itemPlannerGroupDayCount;
        TextView textView = binding.itemPlannerGroupDay;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPlannerGroupDay");
        // Uses the fragment's context, which is null while the fragment is detached.
        textView.setText(PlannerUtils.getDayName(this.fragment.getContext(), this.day));
        TextView textView2 = binding.itemPlannerGroupDayCount;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.itemPlannerGroupDayCount");
        List<WorkoutPlan> list3 = this.workoutPlans;
        ArrayList<WorkoutPlan> subList = new ArrayList<>();
        for (WorkoutPlan plan : list3) {
            PlannerDay plannerDay = this.day;
            Intrinsics.checkNotNullParameter(plan, "workoutPlan");
            Intrinsics.checkNotNullParameter(plannerDay, "plannerDay");
            // Counts the plans scheduled on this day; a plan planned on several days counts in
            // each of those groups.
            if (plan.getPlannedDays().contains(plannerDay)) {
                subList.add(plan);
            }
        }
        textView2.setText(String.valueOf(subList.size()));
        Context context = PamApplication.getAppContext();
        if (context != null) {
            TextView textView3 = binding.itemPlannerGroupDayCount;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.itemPlannerGroupDayCount");
            textView3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main)));
        }
        TextView textView4 = binding.itemPlannerGroupDayCount;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.itemPlannerGroupDayCount");
        // The count badge only shows for the save-for-later group; INVISIBLE elsewhere keeps its
        // space in the header.
        textView4.setVisibility(this.day == PlannerDay.SAVE_FOR_LATER ? View.VISIBLE : View.INVISIBLE);
        binding.itemPlannerGroupRecyclerview.setHasFixedSize(true);
        RecyclerView recyclerView = binding.itemPlannerGroupRecyclerview;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.itemPlannerGroupRecyclerview");
        // Nested scrolling is off so the inner horizontal list does not take part in the outer
        // list's scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView2 = binding.itemPlannerGroupRecyclerview;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.itemPlannerGroupRecyclerview");
        recyclerView2.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView3 = binding.itemPlannerGroupRecyclerview;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.itemPlannerGroupRecyclerview");
        recyclerView3.setAdapter(this.adapter);
        // Runs the same comparison as later updates, using the list given to the constructor.
        syncWorkoutItems(this.workoutPlans);
    }

    public final void syncWorkoutItems(List<WorkoutPlan> list2) {
        Intrinsics.checkNotNullParameter(list2, "newWorkoutsPlanContent");
        // The plans for this day in input order; this list drives both the count and the set of
        // rows.
        ArrayList<WorkoutPlan> arrayList = new ArrayList<>();
        for (WorkoutPlan t : list2) {
            PlannerDay plannerDay = this.day;
            Intrinsics.checkNotNullParameter(t, "workoutPlan");
            Intrinsics.checkNotNullParameter(plannerDay, "plannerDay");
            if (t.getPlannedDays().contains(plannerDay)) {
                arrayList.add(t);
            }
        }
        TextView textView = this.dayCountView;
        if (textView != null) {
            textView.setText(String.valueOf(arrayList.size()));
        }
        // Add items for plans that are not shown yet
        for (WorkoutPlan t2 : arrayList) {
            // Adds a row only when no existing row has the same workout id, so a second plan with
            // a repeated id is skipped. New rows go to the end of the nested list.
            List<PlannerWorkoutItem> items = this.adapter.getAdapterItems();
            boolean z = true;
            if (!(items instanceof Collection) || !items.isEmpty()) {
                Iterator<PlannerWorkoutItem> it = items.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().workoutPlan.getWorkoutId(), t2.getWorkoutId())) {
                            break;
                        }
                    } else {
                        z = false;
                        break;
                    }
                }
            } else {
                z = false;
            }
            if (!z) {
                this.adapter.add(new PlannerWorkoutItem[]{new PlannerWorkoutItem(this.fragment, t2, this.day, this.formatter)});
            }
        }
        // Remove items whose plan is no longer planned for this day
        for (PlannerWorkoutItem plannerWorkoutItem : new ArrayList<>(this.adapter.getAdapterItems())) {
            boolean found = false;
            // An empty day list matches nothing, so every row is removed.
            if (!arrayList.isEmpty()) {
                Iterator<WorkoutPlan> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(it2.next().getWorkoutId(), plannerWorkoutItem.workoutPlan.getWorkoutId())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                // Example: rows for workout ids 1 and 2 with plans 2 and 3 for this day end as
                // rows 2 and 3, with 3 appended in the add pass and 1 removed here.
                this.adapter.getItemAdapter().removeByIdentifier(plannerWorkoutItem.getIdentifier());
            }
        }
        // Runs after both passes so each remaining row updates its arrow for the final set of
        // rows.
        for (PlannerWorkoutItem plannerWorkoutItem2 : this.adapter.getAdapterItems()) {
            plannerWorkoutItem2.updateArrowVisibility();
        }
    }
}
