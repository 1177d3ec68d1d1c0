/*
 * Declares paired accessors for a record with a string id, int userId, handselUserId and
 * blueDiamond fields, and a link to a RealmUser named userBasicInfo.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmUser;

public interface RealmHandselUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$handselUserId();
    public void realmSet$handselUserId(int value);
    public int realmGet$blueDiamond();
    public void realmSet$blueDiamond(int value);
    public RealmUser realmGet$userBasicInfo();
    public void realmSet$userBasicInfo(RealmUser value);
}
