/*
 * Holds ten summary values for a room: counts, coin figures, duration as text and in seconds, room
 * id and room type. Gson fills them from the mapped keys, or code assembles them through the
 * nested Builder. There are no setters, so after construction the values change only through
 * deserialization. getRoomType turns the stored int code into a LiveRoomType each time it is
 * called.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.LiveRoomType;

public class OwnerStopLiveResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -6463072345635617542L;

    /**
     * Parameter order differs from field order: duration and durationInSecond come third and
     * fourth, and roomId fifth. Builder.build passes its values in this same order, and since
     * several neighbouring parameters are int, a swap would still compile.
     */
    public OwnerStopLiveResponse(int allNum, int coin, String duration, int durationInSecond, String roomId, int likeNum, int blueDiamondNum, int gameCoinInvested, int gameCoinChanged, int roomType) {
        this.allNum = allNum;
        this.coin = coin;
        this.duration = duration;
        this.durationInSecond = durationInSecond;
        this.roomId = roomId;
        this.likeNum = likeNum;
        this.blueDiamondNum = blueDiamondNum;
        this.gameCoinInvested = gameCoinInvested;
        this.gameCoinChanged = gameCoinChanged;
        this.roomType = roomType;
    }

    @SerializedName("all_num")
    protected int allNum;

    @SerializedName("coin")
    protected int coin;

    @SerializedName("like_num")
    protected int likeNum;

    /**
     * duration is kept as text next to the numeric durationInSecond; nothing in the class derives
     * one from the other, so each is read as received.
     */
    @SerializedName("duration")
    protected String duration;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("blue_diamond_num")
    protected int blueDiamondNum;

    @SerializedName("game_coin_invested")
    protected int gameCoinInvested;

    @SerializedName("duration_in_second")
    protected int durationInSecond;

    @SerializedName("game_coin_changed")
    protected int gameCoinChanged;

    /**
     * Stored as the raw int code so Gson can fill it directly; getRoomType does the conversion.
     */
    @SerializedName("roomType")
    protected int roomType;

    public int getAllNum() {
        return allNum;
    }

    public int getCoin() {
        return coin;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getDuration() {
        return duration;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getBlueDiamondNum() {
        return blueDiamondNum;
    }

    public int getGameCoinInvested() {
        return gameCoinInvested;
    }

    public int getDurationInSecond() {
        return durationInSecond;
    }

    public int getGameCoinChanged() {
        return gameCoinChanged;
    }

    /**
     * Converts through LiveRoomType.codeNumOf on every call without caching, so the result follows
     * the stored code.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }


    /**
     * Collects values one setter at a time. Each setter returns the same Builder so calls can be
     * chained, and any value never set stays 0 or null.
     */
    public static class Builder {
        private int allNum;
        private int coin;
        private String duration;
        private int durationInSecond;
        private String roomId;
        private int likeNum;
        private int blueDiamondNum;
        private int gameCoinInvested;
        private int gameCoinChanged;
        private int roomType;

        public Builder setAllNum(int allNum) {
            this.allNum = allNum;
            return this;
        }

        public Builder setCoin(int coin) {
            this.coin = coin;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDurationInSecond(int durationInSecond) {
            this.durationInSecond = durationInSecond;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setLikeNum(int likeNum) {
            this.likeNum = likeNum;
            return this;
        }

        public Builder setBlueDiamondNum(int blueDiamondNum) {
            this.blueDiamondNum = blueDiamondNum;
            return this;
        }

        public Builder setGameCoinInvested(int gameCoinInvested) {
            this.gameCoinInvested = gameCoinInvested;
            return this;
        }

        public Builder setGameCoinChanged(int gameCoinChanged) {
            this.gameCoinChanged = gameCoinChanged;
            return this;
        }

        public Builder setRoomType(int roomType) {
            this.roomType = roomType;
            return this;
        }

        /**
         * Creates a new response from the current values and leaves the builder as it was, so it
         * can be reused. For example, setCoin(5).setRoomId("7").build() gives coin 5, roomId "7",
         * duration null and every other field 0.
         */
        public OwnerStopLiveResponse build() {
            return new OwnerStopLiveResponse(allNum, coin, duration, durationInSecond, roomId, likeNum, blueDiamondNum, gameCoinInvested, gameCoinChanged, roomType);
        }
    }
}
