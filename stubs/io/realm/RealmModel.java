// Stand-in for Realm 1.x (its native core can't load on the JVM): the marker interface of the
// model classes.
package io.realm;

public interface RealmModel {
}
