// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (the ObjectBox native library does not load here):
// conditions are tested against the stored values of the box's rows.
package io.objectbox.query;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions are kept as in-memory tests on a row's stored JSON values and run only when the built
 * query is used, where ObjectBox passes them to its native query builder.
 */
public class QueryBuilder<T> {
    /** Order flag: reverse the order. */
    public static final int DESCENDING = 1;

    interface Condition {
        boolean matches(JsonObject row);
    }

    final Box<T> box;
    final List<Condition> conditions = new ArrayList<>();
    Property<T> orderProperty;
    int orderFlags;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** String equality; like ObjectBox's default for strings, it ignores case. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(row -> {
            JsonElement stored = row.get(property.name);
            return stored != null && value != null && stored.getAsString().equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> {
            JsonElement stored = row.get(property.name);
            return stored != null && stored.getAsLong() == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        conditions.add(row -> row.get(property.name) != null);
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        conditions.add(row -> row.get(property.name) == null);
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        orderProperty = property;
        orderFlags = flags;
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
