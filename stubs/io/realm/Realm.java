// Stand-in for Realm 1.x (its native core can't load on the JVM): only the members this app calls.
// Objects are kept in memory, one store per configuration name, and the model instances themselves
// are the stored rows (setter calls on them change the stored data). Queries read the models' Java
// fields by name through reflection. As in Realm, each thread gets one reference-counted instance
// per configuration, write transactions are serialized by a lock, and on commitTransaction every
// open instance re-runs its results' queries and calls its change listeners (at once on the
// committing thread, through its Looper on other threads).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each thread gets its instance from getDefaultInstance, which finds or makes the Store named by
 * the default configuration. Every write runs between beginTransaction, which takes the store's
 * lock and snapshots its tables, and commitTransaction or cancelTransaction, which release that
 * lock.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    final Store store;
    private final String name;
    private final Thread thread = Thread.currentThread();
    private final Handler handler;
    private int referenceCount = 1;
    private boolean closed;
    private boolean inTransaction;

    /** Every results object made by this instance, re-run after each commit. */
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    final Set<RealmResults<?>> listenedResults = Collections.newSetFromMap(new IdentityHashMap<>());
    final Set<RealmObject> listenedObjects = Collections.newSetFromMap(new IdentityHashMap<>());

    private Realm(Store store, String name) {
        this.store = store;
        this.name = name;
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.name, store);
            }
        }
        Realm realm = store.threadRealm.get();
        if (realm != null) {
            realm.referenceCount++;
            return realm;
        }
        realm = new Realm(store, configuration.name);
        store.threadRealm.set(realm);
        store.openRealms.add(realm);
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        store.writeLock.lock();
        inTransaction = true;
        store.rollback = store.copyTables();
    }

    public void commitTransaction() {
        checkIfValid();
        checkIfInTransaction();
        endTransaction();
        for (Realm realm : store.openRealms) {
            realm.notifyChanged();
        }
    }

    public void cancelTransaction() {
        checkIfValid();
        checkIfInTransaction();
        // This puts back only which rows each table held when beginTransaction took its snapshot.
        // Values set on rows that were already stored stay changed, unlike Realm, which rolls back
        // every change made in the transaction.
        store.restoreTables(store.rollback);
        endTransaction();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    public void close() {
        if (closed) {
            return;
        }
        checkThread();
        if (--referenceCount > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.threadRealm.remove();
        store.openRealms.remove(this);
        liveResults.clear();
        listenedResults.clear();
        listenedObjects.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        // The result is the argument itself when no stored row has its key, so later changes to
        // the argument change the stored data. Realm returns a managed copy that is a different
        // object from the argument.
        return store.upsert(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        E object = newInstance(clazz);
        emptyLists(object);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkIfInTransaction();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        if (store.find(clazz, key, primaryKeyValue, null) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newInstance(clazz);
        emptyLists(object);
        write(key, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        store.clear(clazz);
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    private void checkThread() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkIfInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction() {
        store.rollback = null;
        inTransaction = false;
        store.writeLock.unlock();
    }

    void track(RealmResults<?> results) {
        liveResults.add(new WeakReference<>(results));
    }

    /** Called on the committing thread for every open instance of the store. */
    private void notifyChanged() {
        if (thread == Thread.currentThread()) {
            deliverChanges();
        } else if (handler != null) {
            handler.post(this::deliverChanges);
        }
    }

    private void deliverChanges() {
        if (closed) {
            return;
        }
        for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
            RealmResults<?> results = it.next().get();
            if (results == null) {
                it.remove();
            } else {
                results.reload();
            }
        }
        for (RealmResults<?> results : new ArrayList<>(listenedResults)) {
            results.notifyListeners();
        }
        for (RealmObject object : new ArrayList<>(listenedObjects)) {
            object.notifyListeners();
        }
    }

    // ---- reflection over the models' fields ----

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> PRIMARY_KEYS = new ConcurrentHashMap<>();

    /** The stored fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Field primaryKey(Class<?> clazz) {
        Field[] key = PRIMARY_KEYS.get(clazz);
        if (key == null) {
            key = new Field[1];
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key[0] = field;
                }
            }
            PRIMARY_KEYS.put(clazz, key);
        }
        return key[0];
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As on a managed Realm object, list fields are never null. */
    private static void emptyLists(Object object) {
        for (Field field : fields(object.getClass())) {
            if (field.getType() == RealmList.class && read(field, object) == null) {
                write(field, object, new RealmList<>());
            }
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The rows of one configuration, shared by all its Realm instances on all threads. */
    static final class Store {

        private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();
        final List<Realm> openRealms = new CopyOnWriteArrayList<>();
        final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
        Map<Class<?>, List<RealmModel>> rollback;

        private List<RealmModel> table(Class<?> clazz) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> rows(Class<E> clazz) {
            return new ArrayList<>((List<E>) table(clazz));
        }

        synchronized boolean contains(RealmModel object) {
            return indexOf(table(object.getClass()), object) >= 0;
        }

        synchronized void add(RealmModel object) {
            List<RealmModel> table = table(object.getClass());
            if (indexOf(table, object) < 0) {
                table.add(object);
            }
            if (object instanceof RealmObject) {
                ((RealmObject) object).store = this;
            }
        }

        synchronized void remove(RealmModel object) {
            List<RealmModel> table = table(object.getClass());
            int index = indexOf(table, object);
            if (index >= 0) {
                table.remove(index);
            }
        }

        synchronized void clear(Class<?> clazz) {
            table(clazz).clear();
        }

        /** The stored row of clazz whose key equals value, other than except; null if none. */
        @SuppressWarnings("unchecked")
        synchronized <E> E find(Class<E> clazz, Field key, Object value, Object except) {
            for (RealmModel row : table(clazz)) {
                if (row != except && RealmQuery.same(read(key, row), value)) {
                    return (E) row;
                }
            }
            return null;
        }

        synchronized Map<Class<?>, List<RealmModel>> copyTables() {
            Map<Class<?>, List<RealmModel>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }

        synchronized void restoreTables(Map<Class<?>, List<RealmModel>> copy) {
            tables.clear();
            tables.putAll(copy);
        }

        void checkWriting() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        /**
         * Stores object, or copies its fields into the stored row with the same primary key, and
         * does the same for the objects it links to. Returns the stored row.
         */
        @SuppressWarnings("unchecked")
        synchronized <E extends RealmModel> E upsert(E object, Map<Object, Object> done) {
            Object seen = done.get(object);
            if (seen != null) {
                return (E) seen;
            }
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            E row = key == null ? null : (E) find(clazz, key, read(key, object), object);
            E target = row != null ? row : object;
            done.put(object, target);
            for (Field field : fields(clazz)) {
                Object value = read(field, object);
                if (value instanceof RealmModel) {
                    value = upsert((RealmModel) value, done);
                } else if (field.getType() == RealmList.class) {
                    RealmList<RealmModel> list = new RealmList<>();
                    if (value != null) {
                        for (Object element : (RealmList<?>) value) {
                            // A null element is kept in the stored list, unlike Realm, whose
                            // managed lists refuse null elements.
                            list.add(element == null ? null : upsert((RealmModel) element, done));
                        }
                    }
                    value = list;
                }
                write(field, target, value);
            }
            add(target);
            return target;
        }

        private static int indexOf(List<RealmModel> table, Object object) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    return i;
                }
            }
            return -1;
        }
    }
}
