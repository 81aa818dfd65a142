/*
 * Writes CurrentPlanTracker entities into an ObjectBox store. The Factory makes a cursor for a
 * transaction, and the static block copies property ids from CurrentPlanTracker_. put packs
 * identifier, contentType and timestamp into one collect call and keeps the id it returns.
 */
package com.fennelia.pam.data.planner.objects;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class CurrentPlanTrackerCursor extends Cursor<CurrentPlanTracker> {
    private static final CurrentPlanTracker_.CurrentPlanTrackerIdGetter ID_GETTER = CurrentPlanTracker_.__ID_GETTER;
    private static final int __ID_contentType;
    private static final int __ID_identifier;
    private static final int __ID_timestamp;

    public static final class Factory implements CursorFactory<CurrentPlanTracker> {
        public Factory() {
        }

        @Override
        public Cursor<CurrentPlanTracker> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new CurrentPlanTrackerCursor(transaction, j, boxStore);
        }
    }

    static {
        __ID_identifier = CurrentPlanTracker_.identifier.id;
        __ID_contentType = CurrentPlanTracker_.contentType.id;
        __ID_timestamp = CurrentPlanTracker_.timestamp.id;
    }

    public CurrentPlanTrackerCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, CurrentPlanTracker_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CurrentPlanTracker currentPlanTracker) {
        return ID_GETTER.getId(currentPlanTracker);
    }

    @Override
    public final long put(CurrentPlanTracker currentPlanTracker) {
        String identifier = currentPlanTracker.getIdentifier();
        // A property id of 0 leaves a slot unused, so a null identifier is skipped rather than
        // written. The same holds for the other fields and the empty trailing slots below.
        int identifierId = identifier != null ? __ID_identifier : 0;
        String contentType = currentPlanTracker.getContentType();
        int contentTypeId = contentType != null ? __ID_contentType : 0;
        Long timestamp = currentPlanTracker.getTimestamp();
        // The timestamp is unboxed only when its id is nonzero, which keeps a null Long from
        // throwing NullPointerException; otherwise 0L fills the slot.
        int timestampId = timestamp != null ? __ID_timestamp : 0;
        long id = Cursor.collect313311(this.cursor, currentPlanTracker.getDbId(), 3, identifierId, identifier, contentTypeId, contentType, 0, null, 0, null, timestampId, timestampId != 0 ? timestamp.longValue() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id means a new tracker whose dbId was 0 carries its assigned id
        // after the put.
        currentPlanTracker.setDbId(id);
        return id;
    }
}
