// Stand-in for io.objectbox.ModelBuilder of ObjectBox 2.9.1: writes the model in its own byte layout, not FlatBuffers.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects the entities and properties of the generated model and builds the model bytes a BoxStoreBuilder takes. */
public class ModelBuilder {
    private static final int MODEL_VERSION = 2;

    private final List<EntityBuilder> entities = new ArrayList<>();
    private int lastEntityId;
    private long lastEntityUid;
    private int lastIndexId;
    private long lastIndexUid;
    private int lastRelationId;
    private long lastRelationUid;

    public class PropertyBuilder {
        final String name;
        final int type;
        int id;
        long uid;
        int flags;
        int indexId;
        long indexUid;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int indexId, long indexUid) {
            this.indexId = indexId;
            this.indexUid = indexUid;
            return this;
        }
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        long uid;
        int lastPropertyId;
        long lastPropertyUid;
        int flags;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int lastPropertyId, long lastPropertyUid) {
            this.lastPropertyId = lastPropertyId;
            this.lastPropertyUid = lastPropertyUid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            entities.add(this);
            return ModelBuilder.this;
        }
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int lastEntityId, long lastEntityUid) {
        this.lastEntityId = lastEntityId;
        this.lastEntityUid = lastEntityUid;
        return this;
    }

    public ModelBuilder lastIndexId(int lastIndexId, long lastIndexUid) {
        this.lastIndexId = lastIndexId;
        this.lastIndexUid = lastIndexUid;
        return this;
    }

    public ModelBuilder lastRelationId(int lastRelationId, long lastRelationUid) {
        this.lastRelationId = lastRelationId;
        this.lastRelationUid = lastRelationUid;
        return this;
    }

    public byte[] build() {
        // The layout is DataOutputStream's big-endian ints and longs and modified-UTF strings, in
        // exactly the order read() steps through them. ObjectBox's native core could not load
        // these bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(MODEL_VERSION);
            out.writeInt(lastEntityId);
            out.writeLong(lastEntityUid);
            out.writeInt(lastIndexId);
            out.writeLong(lastIndexUid);
            out.writeInt(lastRelationId);
            out.writeLong(lastRelationUid);
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeLong(entity.uid);
                out.writeInt(entity.lastPropertyId);
                out.writeLong(entity.lastPropertyUid);
                out.writeInt(entity.flags);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(property.name);
                    out.writeInt(property.type);
                    out.writeInt(property.id);
                    out.writeLong(property.uid);
                    out.writeInt(property.flags);
                    out.writeInt(property.indexId);
                    out.writeLong(property.indexUid);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** An entity as the model bytes hold it: its id and its properties' names by property id. */
    static final class ModelEntity {
        final String name;
        final int id;
        final Map<Integer, String> propertyNames = new LinkedHashMap<>();

        ModelEntity(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    /** Reads model bytes made by build(), the entities by name. */
    static Map<String, ModelEntity> read(byte[] model) {
        // ObjectBox's ModelBuilder has no reader, since its bytes go to the native core. Here only
        // the entity names and ids and each property's id and name are kept. Uids, types, flags,
        // index ids and the last ids are read past, so BoxStore can check nothing else.
        Map<String, ModelEntity> entities = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            int version = in.readInt();
            if (version != MODEL_VERSION) {
                throw new IllegalArgumentException("Unsupported model version " + version);
            }
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            int entityCount = in.readInt();
            for (int e = 0; e < entityCount; e++) {
                ModelEntity entity = new ModelEntity(in.readUTF(), in.readInt());
                in.readLong();
                in.readInt();
                in.readLong();
                in.readInt();
                int propertyCount = in.readInt();
                for (int p = 0; p < propertyCount; p++) {
                    String name = in.readUTF();
                    in.readInt();
                    int id = in.readInt();
                    in.readLong();
                    in.readInt();
                    in.readInt();
                    in.readLong();
                    entity.propertyNames.put(id, name);
                }
                entities.put(entity.name, entity);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Model bytes are not valid", e);
        }
        return entities;
    }
}
