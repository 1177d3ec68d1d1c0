// Stand-in for Realm 1.x (its native core can't load on the JVM): the sort orders of findAllSorted
// and RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
