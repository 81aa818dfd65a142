/*
 * Writes ContentLike objects into an ObjectBox store. ContentLike_ supplies the entity info, the
 * id getter and the property id, which the static fields copy once. The Factory builds a cursor
 * for each transaction and native cursor handle. put flattens the single string field into one
 * native collect call, then writes back the id the store settled on.
 */
package com.fennelia.pam.data.likes.objects;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox {@link Cursor} for ContentLike.
 */
public final class ContentLikeCursor extends Cursor<ContentLike> {

    private final static ContentLike_.ContentLikeIdGetter ID_GETTER = ContentLike_.__ID_GETTER;

    private final static int __ID_contentId = ContentLike_.contentId.id;

    public static final class Factory implements CursorFactory<ContentLike> {
        @Override
        public Cursor<ContentLike> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContentLikeCursor(tx, cursor, boxStore);
        }
    }

    public ContentLikeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContentLike_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ContentLike entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ContentLike entity) {
        String contentId = entity.getContentId();
        // A null contentId gets property id 0, which leaves that string slot unused, so nothing is
        // written for it.
        int __id3 = contentId != null ? __ID_contentId : 0;

        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3, __id3, contentId, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);

        return __assignedId;
    }

}
