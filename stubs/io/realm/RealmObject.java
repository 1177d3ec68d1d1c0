// Stand-in for Realm 1.x (its native core can't load on the JVM): superclass of the models. An
// object is managed once it is stored in a Realm; it stays valid while it is stored and the
// calling thread has that Realm open.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, set when it is first stored; null while unmanaged. */
    transient Realm.Store store;

    private transient List<RealmChangeListener> listeners;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWriting();
        store.remove(this);
    }

    public final boolean isValid() {
        return store == null || (store.contains(this) && store.threadRealm.get() != null);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Realm realm = store == null ? null : store.threadRealm.get();
        if (realm == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        realm.listenedObjects.add(this);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners != null && listeners.remove(listener) && listeners.isEmpty() && store != null) {
            Realm realm = store.threadRealm.get();
            if (realm != null) {
                realm.listenedObjects.remove(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    void notifyListeners() {
        if (listeners != null) {
            for (RealmChangeListener listener : listeners) {
                listener.onChange(this);
            }
        }
    }
}
