// Stand-in for io.objectbox.BoxStoreBuilder of ObjectBox 2.9.1.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/** Takes the model bytes and the generated EntityInfo of each entity, and builds the store. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
