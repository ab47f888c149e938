// Stand-in for io.objectbox.query.QueryBuilder of ObjectBox 2.9.1, over the in-memory Box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions added here all have to hold (AND). As in ObjectBox 2.9.1, equal on a string ignores
 * case, order sorts ascending (strings ignoring case, missing values first), orderDesc descending, with later orders
 * breaking ties, and a builder is closed by build().
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;
    private boolean built;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        check();
        conditions.add(values -> {
            Object stored = values.get(property.id);
            return stored instanceof String && ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        check();
        conditions.add(values -> {
            Object stored = values.get(property.id);
            return stored instanceof Number && ((Number) stored).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> order(Property<T> property) {
        check();
        Comparator<Map<Integer, Object>> next = (a, b) -> compare(a.get(property.id), b.get(property.id));
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        check();
        Comparator<Map<Integer, Object>> next = (a, b) -> compare(b.get(property.id), a.get(property.id));
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        check();
        built = true;
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    private void check() {
        if (built) {
            throw new IllegalStateException("This QueryBuilder has already been closed. Please use a new instance.");
        }
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            return ((String) a).compareToIgnoreCase((String) b);
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
}
