// Stand-in for io.objectbox.internal.IdGetter of ObjectBox 2.9.1.
package io.objectbox.internal;

/** Reads the id of an entity object; generated for each entity. */
public interface IdGetter<T> {
    long getId(T object);
}
