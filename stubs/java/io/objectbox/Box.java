// Stand-in for ObjectBox's io.objectbox.Box (the ObjectBox native library does not load here):
// rows are kept as JSON objects (property name -> stored value) and written to the box's file after every
// change; entities are put through their generated Cursor and read back through their EntityInfo's
// properties and converters. Id 0 means new: put assigns the next id, as ObjectBox does.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike ObjectBox, which reads entities back through their generated cursors inside a native
 * transaction, this box rebuilds each entity by copying the stored JSON values into a Gson object
 * keyed by property name and letting Gson fill the entity's fields, and every put or remove
 * rewrites the whole file under the store's lock.
 */
public class Box<T> {
    private static final Gson GSON = new Gson();

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final File file;
    private final TreeMap<Long, JsonObject> rows = new TreeMap<>();
    private long nextId = 1;

    Box(BoxStore store, EntityInfo<T> info, File file) {
        this.store = store;
        this.info = info;
        this.file = file;
        load();
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    public long put(T entity) {
        synchronized (store) {
            long id = putOne(entity);
            save();
            return id;
        }
    }

    @SafeVarargs
    public final void put(T... entities) {
        put(java.util.Arrays.asList(entities));
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                putOne(entity);
            }
            save();
        }
    }

    private long putOne(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), Cursor.newHandle(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    public T get(long id) {
        synchronized (store) {
            JsonObject row = rows.get(id);
            return row == null ? null : toEntity(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> row : rows.entrySet()) {
                all.add(toEntity(row.getKey(), row.getValue()));
            }
            return all;
        }
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = rows.remove(id) != null;
            if (removed) {
                save();
            }
            return removed;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (store) {
            rows.clear();
            save();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    // ---- used by Cursor and Query ----

    long writeRow(long id, Map<Integer, Object> values) {
        if (id == 0) {
            id = nextId++;
        } else if (id >= nextId) {
            nextId = id + 1;
        }
        JsonObject row = new JsonObject();
        for (Property<T> property : info.getAllProperties()) {
            Object value = values.get(property.id);
            if (property.isId || value == null) {
                continue;
            }
            if (value instanceof String) {
                row.addProperty(property.name, (String) value);
            } else if (value instanceof Number) {
                row.addProperty(property.name, (Number) value);
            } else {
                row.add(property.name, GSON.toJsonTree(value));
            }
        }
        rows.put(id, row);
        return id;
    }

    /** Snapshot of the rows (id -> stored values), in id order. */
    public Map<Long, JsonObject> rowsForQuery() {
        return new TreeMap<>(rows);
    }

    public T entityForQuery(long id, JsonObject row) {
        return toEntity(id, row);
    }

    public void removeForQuery(Collection<Long> ids) {
        synchronized (store) {
            for (Long id : ids) {
                rows.remove(id);
            }
            save();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T toEntity(long id, JsonObject row) {
        JsonObject json = new JsonObject();
        for (Property<T> property : info.getAllProperties()) {
            if (property.isId) {
                json.addProperty(property.name, id);
                continue;
            }
            JsonElement value = row.get(property.name);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (property.converterClass != null) {
                try {
                    PropertyConverter converter = property.converterClass.getDeclaredConstructor().newInstance();
                    Object databaseValue = property.type == String.class ? value.getAsString() : GSON.fromJson(value, property.type);
                    Object entityValue = converter.convertToEntityProperty(databaseValue);
                    if (entityValue != null) {
                        json.add(property.name, GSON.toJsonTree(entityValue));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Converter " + property.converterClass, e);
                }
            } else if (property.type == Boolean.class || property.type == boolean.class) {
                json.addProperty(property.name, value.getAsLong() != 0);
            } else {
                json.add(property.name, value);
            }
        }
        return GSON.fromJson(json, info.getEntityClass());
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject saved = JsonParser.parseReader(reader).getAsJsonObject();
            nextId = saved.get("nextId").getAsLong();
            for (Map.Entry<String, JsonElement> row : saved.getAsJsonObject("rows").entrySet()) {
                rows.put(Long.parseLong(row.getKey()), row.getValue().getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void save() {
        JsonObject saved = new JsonObject();
        saved.add("nextId", new JsonPrimitive(nextId));
        JsonObject savedRows = new JsonObject();
        for (Map.Entry<Long, JsonObject> row : rows.entrySet()) {
            savedRows.add(String.valueOf(row.getKey()), row.getValue());
        }
        saved.add("rows", savedRows);
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(saved, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }
}
