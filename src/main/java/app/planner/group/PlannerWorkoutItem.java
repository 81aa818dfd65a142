package app.planner.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennelia.pam.R;
import com.fennelia.pam.data.home.objects.Content;
import com.fennelia.pam.data.workout.objects.Workout;
import com.fennelia.pam.data.workout.objects.planner.WorkoutPlan;
import com.fennelia.pam.ui.myplan.PlannerDay;

import app.glide.PlaceholderImageLoader;
import app.databinding.ItemPlannerContentBinding;
import app.common.ContentType;
import app.planner.dialog.PlannerUtils;

import java.util.List;

import p.p.c.h;

/**
 * Planner list row for one planned workout on a given day.
 */
public final class PlannerWorkoutItem extends d.g.a.t.a {
    public final PlannerUtils.PlannerCallbacks callbacks;
    public final Fragment fragment;
    public ItemPlannerContentBinding binding;
    public final WorkoutPlan workoutPlan;
    public final PlannerDay plannerDay;

    public PlannerWorkoutItem(Fragment fragment2, WorkoutPlan workoutPlan2, PlannerDay plannerDay2, PlannerUtils.PlannerCallbacks callbacks2) {
        h.e(fragment2, "fragment");
        h.e(workoutPlan2, "plannedWorkout");
        h.e(plannerDay2, "plannerDay");
        this.fragment = fragment2;
        this.workoutPlan = workoutPlan2;
        this.plannerDay = plannerDay2;
        this.callbacks = callbacks2;
    }

    @Override // d.g.a.t.a
    public void m(l.y.a aVar, List list) {
        Content content;
        ItemPlannerContentBinding itemPlannerContentBinding = (ItemPlannerContentBinding) aVar;
        h.e(itemPlannerContentBinding, "binding");
        h.e(list, "payloads");
        // Binding is kept so updateArrowVisibility can be called later from outside bind.
        this.binding = itemPlannerContentBinding;
        TextView textView = itemPlannerContentBinding.itemPlannerContentTitle;
        h.d(textView, "binding.itemPlannerContentTitle");
        Workout workout = this.workoutPlan.getWorkout();
        String str2 = null;
        textView.setText((workout == null || (content = workout.getContent()) == null) ? null : content.getHeadline());
        ImageView imageView = itemPlannerContentBinding.itemPlannerContentImage;
        h.d(imageView, "binding.itemPlannerContentImage");
        Workout workout2 = this.workoutPlan.getWorkout();
        if (workout2 != null) {
            Content content2 = workout2.getContent();
            if (content2 != null) {
                List<String> moodImages = content2.getMoodImages();
                if (moodImages != null) {
                    // The first mood image is used as the thumbnail; null when none exists.
                    str2 = p.l.e.g(moodImages);
                }
            }
        }
        ContentType contentType = ContentType.WORKOUT;
        Integer valueOf = Integer.valueOf(R.drawable.empty_workouts_scaled_75);
        new PlaceholderImageLoader(imageView, str2, contentType, valueOf).loadInto();
        ImageView imageView2 = itemPlannerContentBinding.itemPlannerContentLocked;
        h.d(imageView2, "binding.itemPlannerContentLocked");
        // INVISIBLE, not GONE, so the row layout keeps its space.
        imageView2.setVisibility(4);
        itemPlannerContentBinding.itemPlannerContentAddButton.setImageResource(R.drawable.add_workout);
        Context context = this.fragment.j();
        if (context != null) {
            itemPlannerContentBinding.itemPlannerContentContainer.setBackgroundColor(l.h.c.a.b(context, R.color.workout_light));
        }
        // Must run after the binding is stored, or it sees null and does nothing.
        updateArrowVisibility();
        itemPlannerContentBinding.itemPlannerContentContainer.setOnClickListener(new WorkoutContentOpenListener(this));
        itemPlannerContentBinding.itemPlannerContentAddButton.setOnClickListener(new AddWorkoutClickListener(this));
        itemPlannerContentBinding.itemPlannerContentArrow.setOnClickListener(new WorkoutClickListener(this));
    }

    @Override // d.g.a.t.a
    public int j() {
        return R.id.item_planner_content_layout;
    }

    @Override // d.g.a.t.a
    public l.y.a n(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h.e(layoutInflater, "inflater");
        ItemPlannerContentBinding itemPlannerContentBinding = ItemPlannerContentBinding.inflate(layoutInflater, viewGroup, false);
        h.d(itemPlannerContentBinding, "ItemPlannerContentBindin…(inflater, parent, false)");
        return itemPlannerContentBinding;
    }

    /**
     * Add button and arrow are shown only while callbacks report a selection; hidden (but laid
     * out) otherwise, including when callbacks are null or not yet bound.
     */
    public final void updateArrowVisibility() {
        int i;
        ImageView imageView;
        ItemPlannerContentBinding itemPlannerContentBinding = this.binding;
        if (!(itemPlannerContentBinding == null || (imageView = itemPlannerContentBinding.itemPlannerContentAddButton) == null)) {
            PlannerUtils.PlannerCallbacks plannerCallbacks = this.callbacks;
            imageView.setVisibility((plannerCallbacks == null || !plannerCallbacks.hasSelection()) ? 4 : 0);
        }
        ItemPlannerContentBinding itemPlannerContentBinding2 = this.binding;
        if (itemPlannerContentBinding2 != null) {
            ImageView imageView2 = itemPlannerContentBinding2.itemPlannerContentArrow;
            if (imageView2 != null) {
                PlannerUtils.PlannerCallbacks plannerCallbacks2 = this.callbacks;
                if (plannerCallbacks2 == null || !plannerCallbacks2.hasSelection()) {
                    i = 4;
                } else {
                    i = 0;
                }
                imageView2.setVisibility(i);
            }
        }
    }
}
