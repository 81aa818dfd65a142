// Stand-in for ObjectBox's io.objectbox.query.Query (the ObjectBox native library does not load here).
package io.objectbox.query;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each query takes a snapshot of the box's rows and tests it in memory against the builder's
 * conditions, sorting afterwards when an order was set, instead of running a native query.
 */
public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    public List<T> find() {
        synchronized (builder.box.getStore()) {
            List<T> found = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> row : matching()) {
                found.add(builder.box.entityForQuery(row.getKey(), row.getValue()));
            }
            return found;
        }
    }

    public T findFirst() {
        synchronized (builder.box.getStore()) {
            List<Map.Entry<Long, JsonObject>> rows = matching();
            return rows.isEmpty() ? null : builder.box.entityForQuery(rows.get(0).getKey(), rows.get(0).getValue());
        }
    }

    public long count() {
        synchronized (builder.box.getStore()) {
            return matching().size();
        }
    }

    public long remove() {
        synchronized (builder.box.getStore()) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> row : matching()) {
                ids.add(row.getKey());
            }
            builder.box.removeForQuery(ids);
            return ids.size();
        }
    }

    /**
     * Nothing is released here, while ObjectBox frees the query's native resources.
     */
    public void close() {
    }

    private List<Map.Entry<Long, JsonObject>> matching() {
        List<Map.Entry<Long, JsonObject>> rows = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> row : builder.box.rowsForQuery().entrySet()) {
            boolean all = true;
            for (QueryBuilder.Condition condition : builder.conditions) {
                if (!condition.matches(row.getValue())) {
                    all = false;
                    break;
                }
            }
            if (all) {
                rows.add(row);
            }
        }
        if (builder.orderProperty != null) {
            String name = builder.orderProperty.name;
            boolean descending = (builder.orderFlags & QueryBuilder.DESCENDING) != 0;
            rows.sort((a, b) -> {
                int result = compare(a.getValue().get(name), b.getValue().get(name));
                return descending ? -result : result;
            });
        }
        return rows;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }
}
