/*
 * Writes RecipeLike objects to the ObjectBox store. put reads the entity's id and recipe ID,
 * passes them to the native collect call, and stores the id that call returns back on the entity.
 * The Factory is how the store builds this cursor for a transaction.
 */
package com.fennelia.pam.data.recipe.objects.likes;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "RecipeLike".
 */
public final class RecipeLikeCursor extends Cursor<RecipeLike> {
    private static final RecipeLike_.RecipeLikeIdGetter ID_GETTER = RecipeLike_.__ID_GETTER;

    private final static int __ID_recipeID = RecipeLike_.recipeID.id;

    @Override
    public long getId(RecipeLike entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(RecipeLike entity) {
        String recipeIDStr = entity.getRecipeID();
        // A null recipe ID is sent with property id 0, so no recipe value is written for this
        // object.
        int __id1 = recipeIDStr != null ? __ID_recipeID : 0;

        // put flags 3 = first and complete put in a single call
        long __assignedId = collect313311(cursor, entity.getId(), 3,
        __id1, recipeIDStr,
        0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    public RecipeLikeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecipeLike_.__INSTANCE, boxStore);
    }

    public static final class Factory implements CursorFactory<RecipeLike> {
        @Override
        public Cursor<RecipeLike> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecipeLikeCursor(tx, cursor, boxStore);
        }
    }
}
