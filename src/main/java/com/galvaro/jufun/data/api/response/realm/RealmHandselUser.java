/*
 * Realm record of a blueDiamond amount for a pair of ints, handselUserId and userId, with a linked
 * RealmUser for user details. Its String key is built from the two ids, so one row exists per
 * ordered pair.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmHandselUser extends RealmObject {

    @PrimaryKey
    private String id;

    private int handselUserId;
    private int userId;
    private int blueDiamond;

    private RealmUser userBasicInfo;

    public RealmHandselUser(int handselUserId, int userId, int blueDiamond, RealmUser userBasicInfo) {
        // Builds the key as handselUserId, a colon, then userId: 12 and 34 give "12:34", while 34
        // and 12 give "34:12". The colon keeps 1 and 23 apart from 12 and 3.
        this.id = handselUserId + ":" + userId;
        this.handselUserId = handselUserId;
        this.userId = userId;
        this.blueDiamond = blueDiamond;
        this.userBasicInfo = userBasicInfo;
    }

    public RealmHandselUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The key is built only in the constructor; after setUserId or setHandselUserId it keeps its
     * old value.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }


    public int getHandselUserId() {
        return handselUserId;
    }

    public void setHandselUserId(int handselUserId) {
        this.handselUserId = handselUserId;
    }
}
