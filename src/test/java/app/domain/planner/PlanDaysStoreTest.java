/*
 * Checks that planned days survive a reopened store, and that a second update replaces the first
 * set of days instead of adding to it. UpdatePlanDaysUseCase writes through
 * PamApplication.startupHelper. The test then closes that helper's boxStore, puts a new
 * AppDatabase in its place and reads back with GetPlanUseCase inside runBlocking. daysOf flattens
 * the plan's slots into the sorted day numbers that hold the given uuid.
 */
package app.domain.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.planner.objects.Plan;
import com.fennelia.pam.data.planner.objects.Slot;
import com.fennelia.pam.ui.myplan.PlannerDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.ContentType;
import app.db.AppDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import utils.http.safecall.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An entry planned on some days is stored in the plan's slots, kept in the store's files, and read
 * back by GetPlanUseCase; planning it on other days moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanDaysStoreTest {

    @Test
    public void plannedDaysAreStoredAndReadBack() throws Exception {
        UpdatePlanDaysUseCase update = new UpdatePlanDaysUseCase();
        // The first update plans days 0 and 2, and the second days 2 and 4. The expected [2, 4]
        // shows that day 0 is dropped and day 2 is kept once, not twice.
        update.updatePlanDays("recipe-1", ContentType.RECIPE, Arrays.asList(PlannerDay.values()[0], PlannerDay.values()[2]), null);
        update.updatePlanDays("recipe-1", ContentType.RECIPE, Arrays.asList(PlannerDay.values()[2], PlannerDay.values()[4]), null);

        // A new store over the same files, as after a restart.
        PamApplication.startupHelper.boxStore.close();
        // The old store is closed first, before the new AppDatabase opens the same files.
        PamApplication.startupHelper = new AppDatabase();
        // From Java, the suspending getPlan is called by passing on the continuation that
        // runBlocking's block receives.
        Result<Plan> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new GetPlanUseCase().getPlan(ContentType.RECIPE, false, continuation));

        // The cast assumes the read succeeded; a failure result would end the test with a
        // ClassCastException.
        assertEquals(Arrays.asList(2, 4), daysOf(((Result.Success<Plan>) result).data, "recipe-1"));
    }

    private static List<Integer> daysOf(Plan plan, String uuid) {
        List<Integer> days = new ArrayList<>();
        // A uuid listed twice in one slot would add that day twice, so duplicates would show up in
        // the comparison.
        for (Slot slot : plan.getSlots()) {
            for (Entry entry : slot.getEntries()) {
                if (uuid.equals(entry.getUuid())) {
                    days.add(slot.getDay());
                }
            }
        }
        // sort(null) uses natural order, so the check does not depend on the order of the slots.
        days.sort(null);
        return days;
    }
}
