/*
 * Realm record of per-user counters keyed by the int userId: userCount, roomCount and blueDiamond.
 * The full constructor fills all four. Afterwards the counters have setters but userId has none,
 * so the key is set only at construction or by Realm.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmHandselCount extends RealmObject {

    /**
     * An object built with the no-argument constructor keeps userId at 0, because no setter
     * exists.
     */
    @PrimaryKey
    private int userId;

    private int userCount;
    private int roomCount;
    private int blueDiamond;

    public RealmHandselCount() {
    }

    public RealmHandselCount(int userId, int userCount, int roomCount, int blueDiamond) {
        this.userId = userId;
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

    public int getUserId() {
        return userId;
    }
}
