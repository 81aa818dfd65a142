/*
 * Shows one workout as a FastAdapter binding item. bindView puts the workout's headline into the
 * label. It then hands the first mood image, if there is one, to PlaceholderImageLoader for the
 * end icon, with a workout-specific placeholder drawable. createBinding inflates the row layout
 * without attaching it.
 */
package app.ui.workouts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.workout.objects.Workout;

import app.common.ContentType;
import app.databinding.ItemWorkoutsBinding;
import app.glide.PlaceholderImageLoader;

import java.util.List;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutItem extends AbstractBindingItem<ItemWorkoutsBinding> {
    public final Workout workout;

    public WorkoutItem(Workout workout) {
        Intrinsics.checkNotNullParameter(workout, "workout");
        this.workout = workout;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the view type. Items with the same value share views
        // inflated from the same binding.
        return R.id.item_recipes_layout;
    }

    @Override
    public void bindView(ItemWorkoutsBinding binding, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TextView textView = binding.label;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemWorkoutsTitle");
        // Stays null when the workout has no content, no mood image list, or an empty list, since
        // firstOrNull returns null for an empty list.
        String moodImage = null;
        textView.setText(this.workout.getContent() != null ? this.workout.getContent().getHeadline() : null);
        if (this.workout.getContent() != null && this.workout.getContent().getMoodImages() != null) {
            moodImage = CollectionsKt.firstOrNull(this.workout.getContent().getMoodImages());
        }
        // The loader gets the target view, the image reference, the content type and a fallback
        // drawable id, and loadInto starts loading into the end icon.
        new PlaceholderImageLoader(binding.endIcon, moodImage, ContentType.WORKOUT, Integer.valueOf(R.drawable.empty_workouts_scaled_75)).loadInto();
    }

    @Override
    public ItemWorkoutsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent set to false, because the RecyclerView attaches the row
        // view itself.
        ItemWorkoutsBinding b = ItemWorkoutsBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(b, "ItemWorkoutsBinding.infl…(inflater, parent, false)");
        return b;
    }
}
