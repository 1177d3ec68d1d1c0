/*
 * Declares the same four accessor pairs as RealmPropRealmProxyInterface, yet as a separate type,
 * so Realm keeps reward props in a table of their own, apart from plain props.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmGift;

public interface RealmRewardPropRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$plusPicture();
    public void realmSet$plusPicture(String value);
    public RealmList<RealmGift> realmGet$props();
    public void realmSet$props(RealmList<RealmGift> value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
