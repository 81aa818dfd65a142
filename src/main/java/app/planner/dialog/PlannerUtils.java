package app.planner.dialog;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennelia.pam.R;
import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.planner.objects.Plan;
import com.fennelia.pam.data.planner.objects.Slot;
import com.fennelia.pam.ui.myplan.PlannerDay;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * Helpers for planner days and their checkboxes
 */
public final class PlannerUtils {

    /**
     * Callbacks for the selection of planner days
     */
    public interface PlannerCallbacks {
        public void onSelectionChanged();
        public boolean hasSelection();
    }

    /**
     * Gets a string from localised resources that represents a {@link PlannerDay}, for example
     * "Monday" for {@link PlannerDay#MONDAY}
     * @param context context which is used to access to String resources, may be null
     * @param plannerDay {@link PlannerDay} day representing one of seven days of the week + save for later
     *
     * @return {@link String} name of the day, or an empty string without a context
     */
    public static final String getDayName(@Nullable Context context, @NonNull PlannerDay plannerDay) {
        // A null context returns an empty string instead of throwing, so callers may pass a
        // detached fragment's context.
        if (context != null) {
            switch (plannerDay) {
                case SAVE_FOR_LATER:
                    String string = context.getString(R.string.save_for_later);
                    return string;
                case MONDAY:
                    string = context.getString(R.string.monday);
                    return string;
                case TUESDAY:
                    string = context.getString(R.string.tuesday);
                    return string;
                case WEDNESDAY:
                    string = context.getString(R.string.wednesday);
                    return string;
                case THURSDAY:
                    string = context.getString(R.string.thursday);
                    return string;
                case FRIDAY:
                    string = context.getString(R.string.friday);
                    return string;
                case SATURDAY:
                    string = context.getString(R.string.saturday);
                    return string;
                case SUNDAY:
                    string = context.getString(R.string.sunday);
                    return string;
                default:
                    // Only reached if PlannerDay gains a value that is not handled here.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return "";
        }
    }

    /**
     * Takes checkboxes that represent the weekdays and returns a {@link List} of selected
     * {@link PlannerDay} that represent days of the week
     *
     * @return the {@link List} of selected days
     */
    @NonNull
    public static final List<PlannerDay> getSelectedDays(
            @NonNull CheckBox saveForLater,
            @NonNull CheckBox monday,
            @NonNull CheckBox tuesday,
            @NonNull CheckBox wednesday,
            @NonNull CheckBox thursday,
            @NonNull CheckBox friday,
            @NonNull CheckBox saturday,
            @NonNull CheckBox sunday
    ) {
        // Days are added in a fixed order, save for later first and then Monday to Sunday,
        // whatever order the boxes were checked in; the list is empty when nothing is checked.
        List<PlannerDay> selection = new ArrayList<PlannerDay>();

        if (saveForLater.isChecked()) {
            selection.add(PlannerDay.SAVE_FOR_LATER);
        }
        if (monday.isChecked()) {
            selection.add(PlannerDay.MONDAY);
        }
        if (tuesday.isChecked()) {
            selection.add(PlannerDay.TUESDAY);
        }
        if (wednesday.isChecked()) {
            selection.add(PlannerDay.WEDNESDAY);
        }
        if (thursday.isChecked()) {
            selection.add(PlannerDay.THURSDAY);
        }
        if (friday.isChecked()) {
            selection.add(PlannerDay.FRIDAY);
        }
        if (saturday.isChecked()) {
            selection.add(PlannerDay.SATURDAY);
        }
        if (sunday.isChecked()) {
            selection.add(PlannerDay.SUNDAY);
        }

        return selection;
    }

    /**
     * Checks if the {@link Slot} of the given day in the {@link Plan} holds an {@link Entry} with the given uuid
     * @param plan the {@link Plan} to search
     * @param slotUuid the uuid compared with the uuids of the slot's entries
     * @param plannerDay the {@link PlannerDay} which is used to find the specific day for the slot
     * @return true if such an entry exists
     */
    public static final boolean containsEntry(Plan plan, String slotUuid, PlannerDay plannerDay) {
        // The slot day is compared with the enum ordinal, so the PlannerDay declaration order must
        // match the day numbers stored in the plan; reordering the enum breaks matching.
        int day = plannerDay.ordinal();
        Slot slot = null;
        Iterable<Slot> slots = plan.getSlots();
        // A plan or slot with null slots or entries counts as not containing the entry.
        if (slots != null) {
            for (Slot candidate : slots) {
                Integer slotDay = candidate.getDay();
                // Slots without a day never match, and only the first slot for that day is
                // searched.
                if (slotDay != null && slotDay == day) {
                    slot = candidate;
                    break;
                }
            }
        }

        if (slot != null) {
            Entry entry = null;
            Iterable<Entry> entries = slot.getEntries();
            if (entries != null) {
                for (Entry candidate : entries) {
                    // A case-sensitive comparison of the entry uuid with the given uuid.
                    if (StringsKt.equals(candidate.getUuid(), slotUuid, false)) {
                        entry = candidate;
                        break;
                    }
                }
            }

            if (entry != null) {
                return true;
            }
        }

        return false;
    }
}
