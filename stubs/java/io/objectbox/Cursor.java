// Stand-in for ObjectBox's io.objectbox.Cursor (the ObjectBox native library does not load here):
// the generated cursors' put() hands the property values to collect313311, which writes them as one row
// of the entity's Box in the replacement store.
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return NEXT_HANDLE.getAndIncrement();
    }

    void close() {
        OPEN.remove(cursor);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Writes one object: string, byte-array, long, int, float and double slots, each with its property id
     * (0 = absent). Returns the object's id, a new one when id is 0.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> owner = OPEN.get(cursor);
        if (owner == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        Map<Integer, Object> values = new java.util.HashMap<>();
        putIf(values, idStr1, valueStr1);
        putIf(values, idStr2, valueStr2);
        putIf(values, idStr3, valueStr3);
        putIf(values, idBA1, valueBA1);
        putIf(values, idLong1, valueLong1);
        putIf(values, idLong2, valueLong2);
        putIf(values, idLong3, valueLong3);
        putIf(values, idInt1, valueInt1);
        putIf(values, idInt2, valueInt2);
        putIf(values, idInt3, valueInt3);
        putIf(values, idFloat1, valueFloat1);
        putIf(values, idDouble1, valueDouble1);
        // flags is never read, so each call writes a whole row under its own key; ObjectBox
        // gathers calls until one flagged complete.
        return owner.boxStoreForEntities.boxFor(owner.entityInfo.getEntityClass()).writeRow(keyIfComplete, values);
    }

    private static void putIf(Map<Integer, Object> values, int id, Object value) {
        if (id != 0) {
            values.put(id, value);
        }
    }
}
