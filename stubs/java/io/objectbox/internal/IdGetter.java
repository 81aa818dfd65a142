// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (the ObjectBox native library does not load here).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
