// Stand-in for ObjectBox's io.objectbox.BoxStore (the ObjectBox native library does not load here):
// each Box keeps its rows in one JSON file, <directory>/<entity db name>.json.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Boxes are created lazily per entity class and cached, and close only drops that cache, so a
 * later boxFor reopens the JSON file, where ObjectBox throws once the store is closed.
 */
public class BoxStore {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory, List<EntityInfo<?>> entityInfos) {
        this.directory = directory;
        directory.mkdirs();
        for (EntityInfo<?> info : entityInfos) {
            entities.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
            }
            box = new Box<>(this, info, new File(directory, info.getDbName() + ".json"));
            boxes.put(entityClass, box);
        }
        return box;
    }

    public File getDirectory() {
        return directory;
    }

    public synchronized void close() {
        boxes.clear();
    }
}
