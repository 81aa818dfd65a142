/*
 * Looks up the stored plan whose contentType equals the given type's slug, finds the slot whose
 * day number equals the given day's ordinal, and removes from it the first entry with a matching
 * uuid. All state comes from PamApplication.startupHelper.planBox, and when the helper or the box
 * is null nothing is read or written. The call always ends with Result.Success, so a missing plan,
 * slot or entry is not reported to the caller.
 */
package app.domain.planner;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.planner.objects.Plan;
import com.fennelia.pam.data.planner.objects.Plan_;
import com.fennelia.pam.data.planner.objects.Slot;
import com.fennelia.pam.ui.myplan.PlannerDay;

import utils.http.safecall.Result;
import app.common.ContentType;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes an entry from the slot of one planner day in the plan of a given content type
 * and saves the plan to the local database.
 */
public final class RemoveEntryUseCase {

    public final Object removeEntry(
            final String entryUuid,
            final ContentType contentType,
            final PlannerDay day,
            final Continuation<? super Result<Unit>> continuation
    ) {
        Plan plan = null;
        // Only the first plan with this slug is used, and any other plans with the same slug are
        // left untouched.
        if (PamApplication.startupHelper != null && PamApplication.startupHelper.planBox != null) {
            QueryBuilder<Plan> builder = PamApplication.startupHelper.planBox.query();
            builder.equal(Plan_.contentType, contentType.slug);
            plan = builder.build().findFirst();
        }
        if (plan != null) {
            Slot slot = null;
            if (plan.getSlots() != null) {
                Iterator slotIterator = plan.getSlots().iterator();
                while (true) {
                    if (!slotIterator.hasNext()) {
                        break;
                    }
                    Object element = slotIterator.next();
                    Slot item = (Slot) element;
                    // The slot's Integer day is compared by value with the boxed ordinal, so a
                    // PlannerDay with ordinal 3 matches a slot with day 3, and a slot with a null
                    // day never matches.
                    boolean condition = Intrinsics.areEqual((Object) item.getDay(), day.ordinal());
                    if (condition) {
                        slot = (Slot) element;
                        break;
                    }
                }
            }
            if (slot != null) {
                Entry entry = null;
                if (slot.getEntries() != null) {
                    Iterator iterator = slot.getEntries().iterator();
                    while (true) {
                        // A non-null entry list may not contain the entry.
                        if (!iterator.hasNext()) {
                            // Like the slot search, a missing uuid leaves entry null and returns
                            // Success.
                            break;
                        }
                        Object element = iterator.next();
                        Entry item = (Entry) element;
                        boolean condition = Intrinsics.areEqual(item.getUuid(), entryUuid);
                        if (condition) {
                            entry = (Entry) element;
                            break;
                        }
                    }
                }
                if (entry != null) {
                    // The entries are copied into a new list and the copy goes to setEntries, so
                    // the slot's current list is not changed in place; one element equal to the
                    // found entry is removed even if the uuid appears more than once.
                    ArrayList updated = new ArrayList(slot.getEntries() != null ? slot.getEntries() : new ArrayList());
                    updated.remove((Entry) entry);
                    slot.setEntries(updated);
                    if (PamApplication.startupHelper != null && PamApplication.startupHelper.planBox != null) {
                        // Saving writes the plan object, whose slot list holds the changed slot;
                        // the write is skipped when the box is unavailable.
                        PamApplication.startupHelper.planBox.put(plan);
                    }
                }
            }
        }
        return (Object) new Result.Success(Unit.INSTANCE);
    }
}
