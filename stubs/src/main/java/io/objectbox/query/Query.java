// Stand-in for io.objectbox.query.Query of ObjectBox 2.9.1, over the in-memory Box.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A built query; each find runs it again on what the box holds at that moment. */
public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, List<Predicate<Map<Integer, Object>>> conditions, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    /** Matching objects, sorted by the orders given, else by id. */
    public List<T> find() {
        List<Map<Integer, Object>> matches = new ArrayList<>();
        for (Map<Integer, Object> values : box.snapshot()) {
            if (conditions.stream().allMatch(condition -> condition.test(values))) {
                matches.add(values);
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        List<T> result = new ArrayList<>(matches.size());
        for (Map<Integer, Object> values : matches) {
            result.add(box.read(values));
        }
        return result;
    }

    /** The first object find() would give, or null when none matches. */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
