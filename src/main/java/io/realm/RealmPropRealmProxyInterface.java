/*
 * Declares the accessor pairs Realm's proxy for RealmProp uses, including props, a to-many
 * RealmList of RealmGift objects that links one prop row to many gift rows.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmGift;

public interface RealmPropRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$plusPicture();
    public void realmSet$plusPicture(String value);
    public RealmList<RealmGift> realmGet$props();
    public void realmSet$props(RealmList<RealmGift> value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
