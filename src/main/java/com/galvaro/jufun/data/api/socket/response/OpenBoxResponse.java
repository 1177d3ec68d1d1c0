/*
 * Holds a parsed reply with a list of gift entries under plist, plus coin, t, d, boxtype and
 * expbuff values, all as public fields with no getters. Each PlistEntity copies its fields into a
 * constructor to produce either a RealmGift or a GiftNow. The class does not extend
 * SocketBaseResponse.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.realm.RealmGift;

import java.util.List;

public class OpenBoxResponse {
    @SerializedName("plist")
    public List<PlistEntity> plist;
    @SerializedName("coin")
    public int coin;
    @SerializedName("t")
    public String t;
    @SerializedName("d")
    public int d;
    @SerializedName("boxtype")
    public int boxtype;
    /**
     * Gson builds this class through its implicit no-arg constructor, so this initializer runs. A
     * reply without expbuff therefore reads 1, while a missing coin, d or boxtype reads 0.
     */
    @SerializedName("expbuff")
    public int expbuff = 1;

    public static class PlistEntity {
        @SerializedName("num")
        public int num;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("count")
        public int count;
        /**
         * JSON key t fills type, which both converters pass as their eighth argument.
         */
        @SerializedName("t")
        public int type;
        @SerializedName("audio")
        public String audio;
        @SerializedName("staySecond")
        public int staySecond;
        @SerializedName("score")
        public int score;
        @SerializedName("bigPicture")
        public String bigPicture;
        @SerializedName("animateUrl")
        public String animateUrl;
        @SerializedName("blueDiamond")
        public int blueDiamond;
        @SerializedName("subAnimateUrl")
        public String subAnimateUrl;
        @SerializedName("factor")
        public float factor;
        @SerializedName("smallPicture")
        public String smallPicture;
        @SerializedName("specialType")
        public int specialType;
        @SerializedName("status")
        public int status;
        @SerializedName("description")
        public String description;
        @SerializedName("bigPictureOnlyName")
        public String bigPictureOnlyName;
        @SerializedName("displayPriority")
        public int displayPriority;
        @SerializedName("propsText")
        public String propsText;
        @SerializedName("name")
        public String name;
        @SerializedName("gameCoin")
        public int gameCoin;
        @SerializedName("id")
        public int id;
        @SerializedName("specialPicture")
        public String specialPicture;
        @SerializedName("continuous")
        public int continuous;
        @SerializedName("useGrade")
        public int useGrade;

        /**
         * Returns a new RealmGift on each call, with null as the last argument. status is not
         * passed, factor comes before propsText, and score comes after useGrade.
         */
        public RealmGift getRealmGift() {
            return new RealmGift(id, name, count, description, createTime,
                    blueDiamond, gameCoin, type, bigPicture, smallPicture, staySecond,
                    specialPicture, continuous, bigPictureOnlyName, factor, propsText,
                    specialType, useGrade, score, audio, animateUrl, displayPriority, num, subAnimateUrl, null);
        }

        /**
         * Returns a new GiftNow on each call. Unlike getRealmGift, it passes score right after
         * bigPictureOnlyName, adds status after num and ends with null, so each argument list must
         * follow its own constructor's order.
         */
        public GiftNow getGiftNow() {
            return new GiftNow(id, name, count, description, createTime,
                    blueDiamond, gameCoin, type, bigPicture, smallPicture, staySecond,
                    specialPicture, continuous, bigPictureOnlyName, score, factor, propsText,
                    specialType, useGrade, audio, animateUrl, displayPriority, num, status, subAnimateUrl, null);
        }
    }
}
