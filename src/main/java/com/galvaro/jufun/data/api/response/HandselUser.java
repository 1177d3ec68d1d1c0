/*
 * Carries one user entry from a JSON response, with Gson mapping the fields through their
 * @SerializedName keys, and converts to and from its Realm counterpart so it can be stored
 * locally. getRealmData and realmValueOf form the round trip. The nested User goes through its own
 * getRealmData and realmValueOf.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmHandselUser;

import java.io.Serializable;

public class HandselUser implements Serializable {

    private static final long serialVersionUID = 5110160188598698573L;

    @SerializedName("userId")
    private int userId;
    @SerializedName("blueDiamond")
    private int blueDiamond;
    @SerializedName("userBasicInfo")
    private User userBasicInfo;

    public HandselUser(int userId, int blueDiamond, User userBasicInfo) {
        this.userId = userId;
        this.blueDiamond = blueDiamond;
        this.userBasicInfo = userBasicInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(User userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    /**
     * The handselId is not held by this object, so the caller supplies it to key the Realm record.
     * A null userBasicInfo stays null instead of being converted.
     */
    public RealmHandselUser getRealmData(int handselId) {
        return new RealmHandselUser(handselId, userId, blueDiamond, userBasicInfo != null ? userBasicInfo.getRealmData() : null);
    }

    /**
     * Rebuilds a plain object from a stored record. The handselId is dropped here, so getRealmData
     * needs it supplied again.
     */
    public static HandselUser realmValueOf(RealmHandselUser realmHandselUser) {
        return new HandselUser(realmHandselUser.getUserId(), realmHandselUser.getBlueDiamond(), realmHandselUser.getUserBasicInfo() != null ? User.realmValueOf(realmHandselUser.getUserBasicInfo()) : null);
    }
}
