// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (the ObjectBox native library does not load here).
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The model bytes passed to the constructor are ignored here, while ObjectBox builds its schema
 * from them; entities come only from entity().
 */
public class BoxStoreBuilder {
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private File baseDirectory;
    private String name = "objectbox";

    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        baseDirectory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStore build() {
        File dir = new File(baseDirectory != null ? baseDirectory : new File("objectbox"), name);
        return new BoxStore(dir, entityInfoList);
    }
}
