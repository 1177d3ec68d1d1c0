// Stand-in for Realm 1.x (its native core can't load on the JVM): a query over the rows of one
// model class (or over a RealmResults), matched by reading the named fields through reflection.
// Conditions are joined by AND; or() starts a new alternative, so AND binds tighter than OR, as in
// Realm; beginGroup/endGroup nest. A field name may follow links ("userInfo.userId").
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

/**
 * Matching runs in Java when findFirst or findAll is called: the query scans every stored row of
 * the class, or re-runs its parent query when it was made over results or as a sorted copy. Unlike
 * Realm, it uses no index. Each condition checks its field path against the model classes when it
 * is added, so a bad name or a mismatched type fails at once.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean test(Object row);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        List<Condition> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        @Override
        public boolean test(Object row) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    final Realm realm;
    final Class<E> clazz;
    private final RealmQuery<E> parent;
    private final Group root = new Group();
    private final Deque<Group> groups = new ArrayDeque<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    private RealmQuery(Realm realm, Class<E> clazz, RealmQuery<E> parent) {
        this.realm = realm;
        this.clazz = clazz;
        this.parent = parent;
        groups.push(root);
    }

    /** A query over the rows of results. */
    static <E extends RealmModel> RealmQuery<E> over(RealmResults<E> results) {
        return new RealmQuery<>(results.query.realm, results.query.clazz, results.query);
    }

    /** A copy of this query sorted by the given field. */
    RealmQuery<E> sorted(String fieldName, Sort sortOrder) {
        RealmQuery<E> query = new RealmQuery<>(realm, clazz, this);
        query.sortBy(new String[]{fieldName}, new Sort[]{sortOrder});
        return query;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, String.class, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, Long.class, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, Long.class, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, Boolean.class, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, Long.class, v -> !same(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, Long.class, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, Long.class, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        groups.peek().current().add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        groups.pop();
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        sortBy(new String[]{fieldName}, new Sort[]{sortOrder});
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        sortBy(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
        return findAll();
    }

    /** Runs the query: the matching rows, sorted if a sort was given. */
    List<E> evaluate() {
        List<E> rows = parent != null ? parent.evaluate() : realm.store.rows(clazz);
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            if (root.test(row)) {
                matches.add(row);
            }
        }
        if (sortFields != null) {
            Comparator<E> comparator = null;
            for (int i = 0; i < sortFields.length; i++) {
                Field field = Realm.field(clazz, sortFields[i]);
                Comparator<E> byField = (a, b) -> compare(Realm.read(field, a), Realm.read(field, b));
                if (sortOrders[i] == Sort.DESCENDING) {
                    byField = byField.reversed();
                }
                comparator = comparator == null ? byField : comparator.thenComparing(byField);
            }
            matches.sort(comparator);
        }
        return matches;
    }

    private void sortBy(String[] fieldNames, Sort[] orders) {
        for (String fieldName : fieldNames) {
            Realm.field(clazz, fieldName);
        }
        sortFields = fieldNames;
        sortOrders = orders;
    }

    /** Adds a condition on a field whose type must be kind (Long.class standing for any integer). */
    private RealmQuery<E> add(String fieldName, Class<?> kind, ValueTest test) {
        Field[] path = path(clazz, fieldName);
        Class<?> type = path[path.length - 1].getType();
        boolean fits = kind == String.class ? type == String.class
                : kind == Boolean.class ? type == boolean.class || type == Boolean.class
                : type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName() + ".");
        }
        groups.peek().current().add(row -> matches(row, path, 0, test));
        return this;
    }

    /** The fields named by a dotted path, checked against the model classes. */
    private static Field[] path(Class<?> clazz, String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            path[i] = Realm.field(type, names[i]);
            type = path[i].getType();
            if (RealmList.class.isAssignableFrom(type)) {
                type = (Class<?>) ((ParameterizedType) path[i].getGenericType()).getActualTypeArguments()[0];
            }
        }
        return path;
    }

    /** Follows the links of path from row; a to-many link matches if any element does. */
    private static boolean matches(Object row, Field[] path, int index, ValueTest test) {
        Object value = Realm.read(path[index], row);
        if (index == path.length - 1) {
            return test.test(value);
        }
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null && matches(element, path, index + 1, test)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && matches(value, path, index + 1, test);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Orders values of one field: null first, numbers by value, others by compareTo. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
