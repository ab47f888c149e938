// Stand-in for io.objectbox.Box of ObjectBox 2.9.1: the objects of one entity, kept in memory for the store's life.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Puts go through the entity's generated cursor; each object is stored as its property values by
 * property id, and reads build new entity objects from those values by property name.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private final Map<String, Field> fields = new HashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public synchronized long put(T entity) {
        Transaction tx = new Transaction(store);
        try (Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(tx, Cursor.nextHandle(), store)) {
            long id = cursor.put(entity);
            tx.commit();
            return id;
        }
    }

    /** Puts all objects in one transaction: none is visible until all are stored. */
    public synchronized void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        Transaction tx = new Transaction(store);
        try (Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(tx, Cursor.nextHandle(), store)) {
            for (T entity : entities) {
                cursor.put(entity);
            }
            tx.commit();
        }
    }

    public synchronized T get(long id) {
        Map<Integer, Object> values = rows.get(id);
        return values == null ? null : read(values);
    }

    public synchronized void remove(long id) {
        rows.remove(id);
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) {
            rows.remove(entityInfo.getIdGetter().getId(entity));
        }
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** For the query package: the stored values of every object, in id order, as they are at the call. */
    public synchronized List<Map<Integer, Object>> snapshot() {
        // ObjectBox's Box has no such method; the query stubs use it together with read() to run
        // queries over the in-memory rows.
        return new ArrayList<>(rows.values());
    }

    /**
     * A non-zero id is stored as given and only raises the counter to it, so a put may bring in
     * any new id. ObjectBox instead rejects a new id at or above its internal sequence unless the
     * id property is assignable.
     */
    long assignId(long key) {
        if (key == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, key);
        return key;
    }

    synchronized void commitRows(Map<Long, Map<Integer, Object>> written) {
        int idPropertyId = entityInfo.getIdProperty().id;
        for (Map.Entry<Long, Map<Integer, Object>> entry : written.entrySet()) {
            Map<Integer, Object> values = new HashMap<>(entry.getValue());
            values.put(idPropertyId, entry.getKey());
            rows.put(entry.getKey(), values);
        }
    }

    /** For the query package: a new entity object from stored values, each property's field set by name. */
    public T read(Map<Integer, Object> values) {
        try {
            T entity = entityInfo.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Field field = field(property.name);
                Object value = values.get(property.id);
                Class<?> type = field.getType();
                if (!type.isPrimitive()) {
                    field.set(entity, value);
                } else if (type == boolean.class) {
                    field.setBoolean(entity, value != null && ((Number) value).longValue() != 0);
                } else if (type == float.class || type == double.class) {
                    double d = value == null ? 0 : ((Number) value).doubleValue();
                    if (type == float.class) {
                        field.setFloat(entity, (float) d);
                    } else {
                        field.setDouble(entity, d);
                    }
                } else {
                    long l = value == null ? 0 : ((Number) value).longValue();
                    if (type == long.class) {
                        field.setLong(entity, l);
                    } else if (type == int.class) {
                        field.setInt(entity, (int) l);
                    } else if (type == short.class) {
                        field.setShort(entity, (short) l);
                    } else if (type == byte.class) {
                        field.setByte(entity, (byte) l);
                    } else {
                        field.setChar(entity, (char) l);
                    }
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + entityInfo.getEntityName() + " from stored values", e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        synchronized (fields) {
            Field field = fields.get(name);
            if (field == null) {
                field = entityInfo.getEntityClass().getDeclaredField(name);
                field.setAccessible(true);
                fields.put(name, field);
            }
            return field;
        }
    }
}
