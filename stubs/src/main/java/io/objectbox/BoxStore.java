// Stand-in for io.objectbox.BoxStore of ObjectBox 2.9.1: an in-memory store in pure Java (no native library).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * One box per entity. Each EntityInfo given to the builder is checked against the model: the
 * entity must be in it under the same id, and each property under the same id and name.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        Map<String, ModelBuilder.ModelEntity> model = ModelBuilder.read(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            ModelBuilder.ModelEntity entity = model.get(info.getDbName());
            if (entity == null || entity.id != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (ID: " + info.getEntityId()
                        + ") is not in the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                if (!property.name.equals(entity.propertyNames.get(property.id))) {
                    throw new IllegalStateException(info.getDbName() + ": " + property + " is not in the model");
                }
            }
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
                if (info == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
                }
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }
}
