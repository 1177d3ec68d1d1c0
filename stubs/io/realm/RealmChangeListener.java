// Stand-in for Realm 1.x (its native core can't load on the JVM): the listener that results and
// objects call after each committed write transaction.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T element);
}
