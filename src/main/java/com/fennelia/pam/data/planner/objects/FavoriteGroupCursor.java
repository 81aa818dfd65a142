/*
 * Writes FavoriteGroup objects into the ObjectBox store, with the Factory making a cursor for each
 * transaction. put reads the content type and the entry list, turns the list into a string with a
 * converter held by each cursor, and passes both to one native collect call. It then writes the
 * assigned id back to dbId. Property ids come from FavoriteGroup_ and are copied into static
 * fields when the class loads.
 */
package com.fennelia.pam.data.planner.objects;

import com.fennelia.pam.utils.db.converters.FavoriteEntryListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox {@link Cursor} for FavoriteGroup.
 */
public final class FavoriteGroupCursor extends Cursor<FavoriteGroup> {
    private final FavoriteEntryListConverter entriesConverter = new FavoriteEntryListConverter();

    private final static FavoriteGroup_.FavoriteGroupIdGetter ID_GETTER = FavoriteGroup_.__ID_GETTER;

    private final static int __ID_contentType = FavoriteGroup_.contentType.id;
    private final static int __ID_entries = FavoriteGroup_.entries.id;

    public static final class Factory implements CursorFactory<FavoriteGroup> {
        @Override
        public Cursor<FavoriteGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FavoriteGroupCursor(tx, cursor, boxStore);
        }
    }

    public FavoriteGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavoriteGroup_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FavoriteGroup entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FavoriteGroup entity) {
        String contentType = entity.getContentType();
        int __id2 = contentType != null ? __ID_contentType : 0;
        List<FavoriteEntry> __coll = entity.getEntries();
        int __id3 = __coll != null ? __ID_entries : 0;
        // The converter runs only for a non-null list. A null list keeps property id 0 and a null
        // string, so that slot is left unwritten.
        String __data3 = __id3 != 0 ? entriesConverter.convertToDatabaseValue(__coll) : null;

        long __assignedId = Cursor.collect313311(cursor, entity.getDbId(), 3, __id2, contentType, __id3, __data3, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setDbId(__assignedId);

        return __assignedId;
    }

}
