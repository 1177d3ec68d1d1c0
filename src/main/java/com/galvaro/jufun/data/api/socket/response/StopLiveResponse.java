/*
 * Gson model of counts, a duration string and a nested Feed on top of the type and code from
 * SocketBaseResponse; fields are public and also exposed through getters.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.LiveRoomType;

public class StopLiveResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -7421414081215945410L;

    @SerializedName("all_num")
    public int allNum;

    @SerializedName("rid")
    public String roomId;

    /**
     * duration arrives as a String and is returned unparsed.
     */
    @SerializedName("duration")
    public String duration;

    @SerializedName("like_num")
    public int likeNum;

    @SerializedName("fans_count")
    public int fansCount;

    @SerializedName("blue_diamond_num")
    public int blueDiamondNum;

    @SerializedName("game_coin_invested")
    public int gameCoinInvested;

    @SerializedName("game_coin_changed")
    public int gameCoinChanged;

    /**
     * The discover_room object is parsed into a Feed; it stays null when the key is absent.
     */
    @SerializedName("discover_room")
    public Feed feed;
    @SerializedName("roomType")
    public int roomType;

    /**
     * With no SerializedName, Gson reads this from a key named ownerAvatar; as a public field it
     * can also be assigned directly.
     */
    public String ownerAvatar;

    public int getAllNum() {
        return allNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDuration() {
        return duration;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getBlueDiamondNum() {
        return blueDiamondNum;
    }

    public int getGameCoinInvested() {
        return gameCoinInvested;
    }

    public int getGameCoinChanged() {
        return gameCoinChanged;
    }

    public int getFansCount() {
        return fansCount;
    }

    /**
     * Converts the raw int on each call through LiveRoomType.codeNumOf, while setRoomType stores
     * the raw int, so set a code, not an enum.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public Feed getFeed() {
        return feed;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
