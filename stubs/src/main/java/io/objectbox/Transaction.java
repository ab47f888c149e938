// Stand-in for io.objectbox.Transaction of ObjectBox 2.9.1: a write transaction of the in-memory store.
package io.objectbox;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the objects its cursors completed until the transaction is committed; they then become
 * visible in their box all at once.
 */
public class Transaction {
    final BoxStore store;
    private final Map<Box<?>, Map<Long, Map<Integer, Object>>> written = new LinkedHashMap<>();

    Transaction(BoxStore store) {
        this.store = store;
    }

    void write(Box<?> box, long id, Map<Integer, Object> values) {
        written.computeIfAbsent(box, b -> new LinkedHashMap<>()).put(id, values);
    }

    void commit() {
        for (Map.Entry<Box<?>, Map<Long, Map<Integer, Object>>> entry : written.entrySet()) {
            entry.getKey().commitRows(entry.getValue());
        }
        written.clear();
    }
}
