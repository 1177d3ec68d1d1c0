/*
 * Stores one entry of the nearby list as a Realm record, keyed by a String id. The record holds a
 * type code in mainId, further ids packed into the single otherIds String, and links to a user
 * detail record and a feed record. Getters and setters route through the realmGet$/realmSet$
 * methods of the Realm proxy interface, so they work on plain instances and on stored ones alike.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmNearbyDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 描述：附近
 */

public class RealmNearbyData extends RealmObject implements RealmNearbyDataRealmProxyInterface {

    /**
     * With the id built this way, keys such as "1_42" and "2_42" stay distinct, so a user and a
     * feed that share the number 42 do not overwrite each other's record.
     */
    @PrimaryKey
    private String id;//type + "_" + id(唯一)

    private int mainId;//type(1.user 2.feed)

    private String otherIds;//子类ids

    /**
     * Both links may be left null. Nothing here checks that the link that is set matches the kind
     * recorded in mainId.
     */
    private RealmUserDetailInfo userDetailInfo;

    private RealmFeed realmFeed;

    public RealmNearbyData(String id, int mainId, String otherIds, RealmUserDetailInfo userDetailInfo, RealmFeed realmFeed) {
        this.id = id;
        this.mainId = mainId;
        this.otherIds = otherIds;
        this.userDetailInfo = userDetailInfo;
        this.realmFeed = realmFeed;
    }

    /**
     * Realm needs this public no-arg constructor to create instances when reading records; all
     * fields start null or 0.
     */
    public RealmNearbyData() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public RealmUserDetailInfo getUserDetailInfo() {
        return realmGet$userDetailInfo();
    }

    public void setUserDetailInfo(RealmUserDetailInfo userDetailInfo) {
        realmSet$userDetailInfo(userDetailInfo);
    }

    public RealmFeed getRealmFeed() {
        return realmGet$realmFeed();
    }

    public void setRealmFeed(RealmFeed realmFeed) {
        realmSet$realmFeed(realmFeed);
    }

    /**
     * mainId is returned as stored, with no check that it is one of the two listed kinds.
     */
    public int getMainId() {
        return realmGet$mainId();
    }

    public void setMainId(int mainId) {
        realmSet$mainId(mainId);
    }

    public String getOtherIds() {
        return realmGet$otherIds();
    }

    public void setOtherIds(String otherIds) {
        realmSet$otherIds(otherIds);
    }


    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$mainId() {
        return mainId;
    }

    @Override
    public String realmGet$otherIds() {
        return otherIds;
    }

    @Override
    public RealmFeed realmGet$realmFeed() {
        return realmFeed;
    }

    @Override
    public RealmUserDetailInfo realmGet$userDetailInfo() {
        return userDetailInfo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$mainId(int mainId) {
        this.mainId = mainId;
    }

    @Override
    public void realmSet$otherIds(String otherIds) {
        this.otherIds = otherIds;
    }

    @Override
    public void realmSet$realmFeed(RealmFeed realmFeed) {
        this.realmFeed = realmFeed;
    }

    @Override
    public void realmSet$userDetailInfo(RealmUserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
    }
}
