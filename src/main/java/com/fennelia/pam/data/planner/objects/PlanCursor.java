/*
 * Writes Plan entities into an ObjectBox store. put passes identifier and contentType as strings,
 * converts the slots list through this cursor's SlotListConverter into a further string slot, and
 * stores the returned id on the plan. The Factory builds one cursor per transaction, and property
 * ids come from Plan_.
 */
package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.SlotListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

public final class PlanCursor extends Cursor<Plan> {
    private static final Plan_.PlanIdGetter ID_GETTER = Plan_.__ID_GETTER;
    private static final int __ID_contentType;
    private static final int __ID_identifier;
    private static final int __ID_slots;
    /**
     * One converter per cursor instance, used only by put.
     */
    private final SlotListConverter slotsConverter = new SlotListConverter();

    public static final class Factory implements CursorFactory<Plan> {
        public Factory() {
        }

        @Override
        public Cursor<Plan> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new PlanCursor(transaction, j, boxStore);
        }
    }

    static {
        __ID_identifier = Plan_.identifier.id;
        __ID_contentType = Plan_.contentType.id;
        __ID_slots = Plan_.slots.id;
    }

    public PlanCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, Plan_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Plan plan) {
        return ID_GETTER.getId(plan);
    }

    @Override
    public final long put(Plan plan) {
        String identifier = plan.getIdentifier();
        int identifierId = identifier != null ? __ID_identifier : 0;
        String contentType = plan.getContentType();
        int contentTypeId = contentType != null ? __ID_contentType : 0;
        List<Slot> slots = plan.getSlots();
        // If slots is null, its id is 0, the converter is not called and null fills the slot. A
        // non-null list, even an empty one, is converted and written.
        int slotsId = slots != null ? __ID_slots : 0;
        long id = Cursor.collect313311(this.cursor, plan.getDbId(), 3, identifierId, identifier, contentTypeId, contentType, slotsId, slotsId != 0 ? this.slotsConverter.convertToDatabaseValue(slots) : null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // With the returned id on the plan, a later put of the same object updates it rather than
        // adding another.
        plan.setDbId(id);
        return id;
    }
}
