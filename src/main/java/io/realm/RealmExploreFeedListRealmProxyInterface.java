/*
 * Declares accessors for a discover list keyed by an int id, holding an isHot flag and a RealmList
 * of linked RealmFeed objects.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmFeed;

public interface RealmExploreFeedListRealmProxyInterface {
    public int realmGet$discoverId();
    public void realmSet$discoverId(int value);
    public boolean realmGet$isHot();
    public void realmSet$isHot(boolean value);
    public RealmList<RealmFeed> realmGet$dataList();
    public void realmSet$dataList(RealmList<RealmFeed> value);
}
