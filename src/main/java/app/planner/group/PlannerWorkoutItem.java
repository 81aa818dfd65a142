/*
 * Planner list row for one planned workout. bindView fills the title and image from the workout's
 * content, tints the row and wires three click targets: the content area, the add icon and the
 * lock icon. The row keeps the binding it was last bound to, so updateArrowVisibility can later
 * show or hide the add and lock icons from the callbacks' hasSelection without a rebind. The
 * callbacks are optional: when they are absent, both icons stay invisible and change notifications
 * from the add dialog are dropped.
 */
package app.planner.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.collections.CollectionsKt;

public final class PlannerWorkoutItem extends AbstractBindingItem<ViewBinding> {
    /**
     * May be null; the uses in this row and in its add listener check it before calling.
     */
    public final PlannerUtils.PlannerCallbacks callbacks;
    public final Fragment fragment;
    /**
     * Last binding passed to bindView, kept so updateArrowVisibility can act after binding; it is
     * null until the first bind.
     */
    public ItemPlannerContentBinding binding;
    public final WorkoutPlan workoutPlan;
    public final PlannerDay plannerDay;

    public PlannerWorkoutItem(Fragment fragment2, WorkoutPlan workoutPlan2, PlannerDay plannerDay2, PlannerUtils.PlannerCallbacks callbacks2) {
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        Intrinsics.checkNotNullParameter(workoutPlan2, "plannedWorkout");
        Intrinsics.checkNotNullParameter(plannerDay2, "plannerDay");
        this.fragment = fragment2;
        this.workoutPlan = workoutPlan2;
        this.plannerDay = plannerDay2;
        this.callbacks = callbacks2;
    }

    @Override // d.g.a.t.a
    public void bindView(ViewBinding aVar, List list) {
        Content content;
        ItemPlannerContentBinding itemPlannerContentBinding = (ItemPlannerContentBinding) aVar;
        Intrinsics.checkNotNullParameter(itemPlannerContentBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Stored first so that the updateArrowVisibility call near the end of this method acts on
        // this binding.
        this.binding = itemPlannerContentBinding;
        TextView textView = itemPlannerContentBinding.itemPlannerContentTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPlannerContentTitle");
        Workout workout = this.workoutPlan.getWorkout();
        String str2 = null;
        // A missing workout or missing content leaves the title empty, because the text is set to
        // null.
        textView.setText((workout == null || (content = workout.getContent()) == null) ? null : content.getHeadline());
        ImageView imageView = itemPlannerContentBinding.itemPlannerContentImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemPlannerContentImage");
        Workout workout2 = this.workoutPlan.getWorkout();
        if (workout2 != null) {
            Content content2 = workout2.getContent();
            if (content2 != null) {
                List<String> moodImages = content2.getMoodImages();
                if (moodImages != null) {
                    // Only the first mood image is used. An empty list, a missing image list or a
                    // missing workout all pass a null URL to the loader.
                    str2 = CollectionsKt.firstOrNull(moodImages);
                }
            }
        }
        ContentType contentType = ContentType.WORKOUT;
        Integer valueOf = Integer.valueOf(R.drawable.empty_workouts_scaled_75);
        new PlaceholderImageLoader(imageView, str2, contentType, valueOf).loadInto();
        ImageView imageView2 = itemPlannerContentBinding.itemPlannerContentLocked;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.itemPlannerContentLocked");
        // The lock icon starts invisible (4 is View.INVISIBLE, which keeps its space);
        // updateArrowVisibility below then sets it from the callbacks.
        imageView2.setVisibility(4);
        itemPlannerContentBinding.itemPlannerContentAdd.setImageResource(R.drawable.add_workout);
        Context context = this.fragment.getContext();
        if (context != null) {
            // The background tint needs the fragment's context and is skipped while the fragment
            // has none.
            itemPlannerContentBinding.itemPlannerContentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.workout_light));
        }
        updateArrowVisibility();
        // New listeners are created on each bind and each one holds this item, so a click acts on
        // the item currently bound to the row.
        itemPlannerContentBinding.itemPlannerContentLayout.setOnClickListener(new WorkoutContentOpenListener(this));
        itemPlannerContentBinding.itemPlannerContentAdd.setOnClickListener(new AddWorkoutClickListener(this));
        itemPlannerContentBinding.itemPlannerContentLocked.setOnClickListener(new WorkoutClickListener(this));
    }

    @Override // d.g.a.t.a
    public int getType() {
        // View type id the adapter uses to group rows that share this layout.
        return R.id.item_planner_content_layout;
    }

    @Override // d.g.a.t.a
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ItemPlannerContentBinding itemPlannerContentBinding = ItemPlannerContentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemPlannerContentBinding, "ItemPlannerContentBindin…(inflater, parent, false)");
        return itemPlannerContentBinding;
    }

    /**
     * Both icons follow one rule: they are visible (0) when callbacks exist and report a
     * selection, and invisible (4) otherwise. Does nothing before the first bind. It can be called
     * again after the selection changes to refresh an already bound row.
     */
    public final void updateArrowVisibility() {
        int i;
        ImageView imageView;
        ItemPlannerContentBinding itemPlannerContentBinding = this.binding;
        if (!(itemPlannerContentBinding == null || (imageView = itemPlannerContentBinding.itemPlannerContentAdd) == null)) {
            PlannerUtils.PlannerCallbacks plannerCallbacks = this.callbacks;
            imageView.setVisibility((plannerCallbacks == null || !plannerCallbacks.hasSelection()) ? View.INVISIBLE : View.VISIBLE);
        }
        ItemPlannerContentBinding itemPlannerContentBinding2 = this.binding;
        if (itemPlannerContentBinding2 != null) {
            ImageView imageView2 = itemPlannerContentBinding2.itemPlannerContentLocked;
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
