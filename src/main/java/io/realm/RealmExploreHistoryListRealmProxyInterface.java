/*
 * Declares accessors for a discover list keyed by an int id whose entries are linked
 * RealmFollowHistory objects.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmFollowHistory;

public interface RealmExploreHistoryListRealmProxyInterface {
    public int realmGet$discoverId();
    public void realmSet$discoverId(int value);
    public RealmList<RealmFollowHistory> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmFollowHistory> value);
}
