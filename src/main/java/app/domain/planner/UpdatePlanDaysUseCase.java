/*
 * Reconciles one entry across every planner day of the plan for a content type: each day in
 * plannedDays that lacks the entry gets it, and each other day that has it loses it. The plan is
 * read from PamApplication.startupHelper.planBox, or built fresh when none matches, and is saved
 * once at the end. Slot and entry lists are not changed in place; each change copies the list and
 * hands the copy to a setter. The result is always Result.Success.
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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the plan of a given content type so that an entry is planned exactly on the given days.
 * Reads/writes plan data directly from the local database.
 */
public final class UpdatePlanDaysUseCase {

    public final Object updatePlanDays(
            final String entryUuid,
            final ContentType contentType,
            final List<? extends PlannerDay> plannedDays,
            final Continuation<? super Result<Unit>> continuation
    ) {
        Plan plan = null;
        if (PamApplication.startupHelper != null && PamApplication.startupHelper.planBox != null) {
            QueryBuilder<Plan> builder = PamApplication.startupHelper.planBox.query();
            builder.equal(Plan_.contentType, contentType.slug);
            plan = builder.build().findFirst();
        }
        // Without a stored plan, a new one is built for this slug with an empty slot list, so
        // planned days still get slots and the final put can store it.
        if (plan == null) {
            plan = new Plan(0L, null, contentType.slug, new ArrayList<>(), null, null, null);
        }
        // Every PlannerDay is visited, not only those in plannedDays, so days left out of the list
        // lose the entry; for example, plannedDays holding only ordinal 0, with the entry on days
        // 0 and 2, keeps day 0 and removes the entry from day 2.
        for (PlannerDay day : PlannerDay.values()) {
            Slot slot = null;
            if (plan.getSlots() != null) {
                Iterator slotIterator = plan.getSlots().iterator();
                while (true) {
                    if (!slotIterator.hasNext()) {
                        break;
                    }
                    Object element = slotIterator.next();
                    Slot s = (Slot) element;
                    boolean condition = Intrinsics.areEqual((Object) s.getDay(), day.ordinal());
                    if (condition) {
                        slot = (Slot) element;
                        break;
                    }
                }
            }
            Entry currentEntry = null;
            if (slot != null && slot.getEntries() != null) {
                Iterator entryIterator = slot.getEntries().iterator();
                Object entryElement = null;
                while (true) {
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    Object element = entryIterator.next();
                    Entry e = (Entry) element;
                    boolean condition = Intrinsics.areEqual(e.getUuid(), entryUuid);
                    if (condition) {
                        entryElement = element;
                        break;
                    }
                }
                // Stays null when no entry has the uuid, and also when the slot or its entry list
                // is null.
                currentEntry = (Entry) entryElement;
            }
            // Four cases follow: planned and missing adds the entry, unplanned and present removes
            // it, and the other two leave the day unchanged.
            boolean isPlanned = plannedDays.contains(day);
            boolean entryExists = currentEntry != null;
            if (isPlanned && !entryExists) {
                // A day with no slot yet gets one tagged with its ordinal, appended to a copy of
                // the plan's slot list.
                if (slot == null) {
                    slot = new Slot(new Integer(day.ordinal()), new ArrayList<>());
                    ArrayList newSlots = new ArrayList(plan.getSlots() != null ? plan.getSlots() : new ArrayList());
                    newSlots.add(slot);
                    plan.setSlots(newSlots);
                }
                // Only the uuid is passed in; the other four constructor arguments are null.
                Entry newEntry = new Entry(entryUuid, null, null, null, null);
                List<Entry> slotEntries = slot.getEntries() != null ? slot.getEntries() : new ArrayList();
                ArrayList updatedEntries = new ArrayList(slotEntries);
                updatedEntries.add(newEntry);
                slot.setEntries(updatedEntries);
                // Reads back the list just set, so it already holds the new entry; the search
                // below cannot match that entry, because the check above makes its uuid differ
                // from the constant.
                List<Entry> entries = slot.getEntries() != null ? slot.getEntries() : new ArrayList();
                ArrayList updatedEntries2 = new ArrayList(entries);
                // Adding a real entry drops the all-zero placeholder entry from the slot.
                if (!Intrinsics.areEqual(entryUuid, "00000000-0000-0000-0000-000000000000")) {
                    Entry placeholder = null;
                    if (!entries.isEmpty()) {
                        Iterator placeholderIterator = entries.iterator();
                        while (true) {
                            if (!placeholderIterator.hasNext()) {
                                break;
                            }
                            Object element = placeholderIterator.next();
                            Entry e = (Entry) element;
                            boolean condition = Intrinsics.areEqual(e.getUuid(), "00000000-0000-0000-0000-000000000000");
                            if (condition) {
                                placeholder = (Entry) element;
                                break;
                            }
                        }
                    }
                    // Only the first entry with the constant uuid is removed; when there is none,
                    // the list read back is kept as it is.
                    if (placeholder != null) {
                        updatedEntries2 = new ArrayList(updatedEntries2);
                        updatedEntries2.remove(placeholder);
                    }
                }
                slot.setEntries(updatedEntries2);
            } else if (!isPlanned && entryExists && slot != null) {
                List<Entry> currentEntries = slot.getEntries() != null ? slot.getEntries() : new ArrayList<>();
                ArrayList updatedEntries3 = new ArrayList(currentEntries);
                updatedEntries3.remove((Entry) currentEntry);
                slot.setEntries(updatedEntries3);
            }
        }
        // A single put at the end saves the changes for all days together; with no box, the built
        // or changed plan is not stored.
        if (PamApplication.startupHelper != null && PamApplication.startupHelper.planBox != null) {
            PamApplication.startupHelper.planBox.put(plan);
        }
        return (Object) new Result.Success(Unit.INSTANCE);
    }
}
