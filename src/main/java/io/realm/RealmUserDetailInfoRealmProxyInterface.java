/*
 * Declares paired realmGet$ and realmSet$ accessors for a detailed profile that links to other
 * model objects, unlike the flat records beside it. It combines a RealmUser for basic data, a
 * RealmUserAccount for balances and two RealmList collections for covers and albums. Scalar
 * counts, relation codes and flags sit alongside these, and each setter takes exactly the type its
 * getter returns.
 */
package io.realm;

import com.galvaro.jufun.data.api.response.realm.RealmAlbum;
import com.galvaro.jufun.data.api.response.realm.RealmString;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserAccount;

public interface RealmUserDetailInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Single-object links are read and written whole, as RealmUser and RealmUserAccount references
     * rather than as copied fields.
     */
    public RealmUser realmGet$userBasicInfo();
    public boolean realmGet$isPopular();
    public void realmSet$userBasicInfo(RealmUser value);
    public void realmSet$isPopular(boolean value);
    public RealmUserAccount realmGet$userAccount();
    public void realmSet$userAccount(RealmUserAccount value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$distance();
    public int realmGet$liveCount();
    public int realmGet$followCount();
    public void realmSet$distance(int value);
    public void realmSet$liveCount(int value);
    public void realmSet$followCount(int value);
    public int realmGet$liveVisibleCount();
    public int realmGet$relation();
    public int realmGet$otherToMineRelation();
    public void realmSet$liveVisibleCount(int value);
    public void realmSet$relation(int value);
    public void realmSet$otherToMineRelation(int value);
    public int realmGet$fans();
    public void realmSet$fans(int value);
    /**
     * The two list fields use RealmList, so covers are held as RealmString elements rather than
     * plain String values.
     */
    public RealmList<RealmString> realmGet$userCoverList();
    public void realmSet$userCoverList(RealmList<RealmString> value);
    public RealmList<RealmAlbum> realmGet$userAlbum();
    public void realmSet$userAlbum(RealmList<RealmAlbum> value);
    public int realmGet$trumpet();
    public boolean realmGet$privilegeRed();
    public void realmSet$trumpet(int value);
    public void realmSet$privilegeRed(boolean value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public boolean realmGet$kickOut();
    public void realmSet$kickOut(boolean value);
}
