/*
 * Holds three counts parsed from JSON and converts them both ways with RealmHandselCount. The
 * stored row also carries a user id that this object does not hold, so the caller supplies it when
 * storing and loses it when reading back.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmHandselCount;

import java.io.Serializable;

public class HandselCount implements Serializable {
    private static final long serialVersionUID = -4873101542728105369L;
    @SerializedName("userCount")
    private int userCount;
    @SerializedName("roomCount")
    private int roomCount;
    @SerializedName("blueDiamond")
    private int blueDiamond;

    public HandselCount() {
    }

    public HandselCount(int userCount, int roomCount, int blueDiamond) {
        this.userCount = userCount;
        this.roomCount = roomCount;
        this.blueDiamond = blueDiamond;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    /**
     * The caller's id goes first, ahead of the three counts, matching RealmHandselCount's
     * constructor order.
     */
    public RealmHandselCount getRealmData(int handselUserId) {
        return new RealmHandselCount(
                handselUserId,
                userCount,
                roomCount,
                blueDiamond
        );
    }

    /**
     * Reads only the three counts; the stored user id is ignored.
     */
    public static HandselCount realmValueOf(RealmHandselCount realmHandselCount) {
        return new HandselCount(
                realmHandselCount.getUserCount(),
                realmHandselCount.getRoomCount(),
                realmHandselCount.getBlueDiamond()
        );
    }
}
