/*
 * Writes PlanTeaserTracker objects into the ObjectBox store through one native collect call per
 * put. The content type goes in as is, while the current plan and the list of completed plans are
 * each turned into strings by their own converter, held by each cursor instance. Each field is
 * sent only when it is non-null. Property ids are copied from PlanTeaserTracker_ at class load,
 * and the id the store returns is written back to dbId.
 */
package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.PlanTeaserEntryConverter;
import com.fennelia.pam.utils.db.converters.PlanTeaserEntryListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox {@link Cursor} for PlanTeaserTracker.
 */
public final class PlanTeaserTrackerCursor extends Cursor<PlanTeaserTracker> {
    private final PlanTeaserEntryConverter currentPlanConverter = new PlanTeaserEntryConverter();

    private final PlanTeaserEntryListConverter completedPlansConverter = new PlanTeaserEntryListConverter();

    private final static PlanTeaserTracker_.PlanTeaserTrackerIdGetter ID_GETTER = PlanTeaserTracker_.__ID_GETTER;

    private final static int __ID_contentType = PlanTeaserTracker_.contentType.id;
    private final static int __ID_currentPlan = PlanTeaserTracker_.currentPlan.id;
    private final static int __ID_completedPlans = PlanTeaserTracker_.completedPlans.id;

    public static final class Factory implements CursorFactory<PlanTeaserTracker> {
        @Override
        public Cursor<PlanTeaserTracker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlanTeaserTrackerCursor(tx, cursor, boxStore);
        }
    }

    public PlanTeaserTrackerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlanTeaserTracker_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlanTeaserTracker entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PlanTeaserTracker entity) {
        String contentType = entity.getContentType();
        int __id2 = contentType != null ? __ID_contentType : 0;
        PlanTeaserEntry __obj3 = entity.getCurrentPlan();
        int __id3 = __obj3 != null ? __ID_currentPlan : 0;
        String __data3 = __id3 != 0 ? currentPlanConverter.convertToDatabaseValue(__obj3) : null;
        List<PlanTeaserEntry> __coll = entity.getCompletedPlans();
        int __id4 = __coll != null ? __ID_completedPlans : 0;
        String __data4 = __id4 != 0 ? completedPlansConverter.convertToDatabaseValue(__coll) : null;

        // The three string slots carry property ids 2, 6 and 7 with their values, and a null field
        // leaves its pair as 0 and null. For example, a tracker with a contentType and a completed
        // list but no current plan writes only those two.
        long __assignedId = Cursor.collect313311(cursor, entity.getDbId(), 3, __id2, contentType, __id3, __data3, __id4, __data4, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setDbId(__assignedId);

        return __assignedId;
    }

}
