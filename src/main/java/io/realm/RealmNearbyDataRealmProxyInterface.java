/*
 * Declares the accessor pairs Realm's proxy for RealmNearbyData uses: two scalar columns and two
 * to-one links that let one row reach a stored RealmUserDetailInfo and a RealmFeed.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmFeed;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;

public interface RealmNearbyDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Both links are object references, so either getter can return null when nothing is attached,
     * unlike mainId, which reads 0.
     */
    public RealmUserDetailInfo realmGet$userDetailInfo();
    public void realmSet$userDetailInfo(RealmUserDetailInfo value);
    public RealmFeed realmGet$realmFeed();
    public void realmSet$realmFeed(RealmFeed value);
    public String realmGet$otherIds();
    public void realmSet$otherIds(String value);
    public int realmGet$mainId();
    public void realmSet$mainId(int value);
}
