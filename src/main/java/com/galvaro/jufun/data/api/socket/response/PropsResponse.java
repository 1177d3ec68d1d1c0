/*
 * Carries one props event for a room, as Gson maps it from short JSON keys, and can nest further
 * events of the same type under plist. getPropsShowData copies a subset of the fields into a
 * PropsShowData. Most fields are protected with getters, but propsList, rlist, halfway and
 * tanabata are also public. The setters let callers change vip, snc, audio, stype and halfway
 * after parsing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.animation.PropsShowData;

import java.util.List;

public class PropsResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 715151807492649214L;

    @SerializedName("c")
    protected String message;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("from_nick")
    protected String fromUserNick;

    /**
     * uid is read as a String here, while from_id below is an int; getPropsShowData passes this
     * String as its first argument.
     */
    @SerializedName("uid")
    protected String userId;

    @SerializedName("props")
    protected int propsId;

    @SerializedName("owner_blue_diamond_num")
    protected int ownerBlueDiamondNum;

    @SerializedName("num")
    protected int num;

    @SerializedName("stay")
    protected int stay;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("bphoto")
    protected String gitftBigPhotoName;

    @SerializedName("game_coin_num")
    protected int gameCoinNum;

    @SerializedName("sphoto")
    protected String sPhoto;

    @SerializedName("sanimate")
    protected String sanimate;

    @SerializedName("subanimate")
    protected String sublimate;

    @SerializedName("avatar")
    protected String avatarUri;

    @SerializedName("snc")
    protected String snc;

    @SerializedName("dp")
    protected int dp;

    @SerializedName("circular_count")
    protected int circularCount;

    /**
     * Each plist element is parsed as another PropsResponse, so the structure can nest. A missing
     * plist leaves null, not an empty list.
     */
    @SerializedName("plist")
    public List<PropsResponse> propsList;

    @SerializedName("prompt")
    protected String prompt;

    @SerializedName("single")
    protected int single;

    @SerializedName("delay")
    protected int delay;

    @SerializedName("rlist")
    public List<String> rlist;

    @SerializedName("audio")
    protected String audio;

    @SerializedName("stype")
    protected int stype;

    @SerializedName("halfway")
    public boolean halfway;

    @SerializedName("vip")
    protected int vip;
    @SerializedName("ugrade")
    protected String ugrade;
    /**
     * Gson creates this class through its implicit no-arg constructor, so the initializer runs and
     * a message without exptimes reads 1 rather than 0.
     */
    @SerializedName("exptimes")
    protected int exptimes = 1;
    /**
     * tanabata entries are parsed as LoveGiftResponse objects; the field is null when the key is
     * absent.
     */
    @SerializedName("tanabata")
    public List<LoveGiftResponse> tanabata;
    @SerializedName("count")
    private int count;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getSnc() {
        return snc;
    }

    public void setSnc(String snc) {
        this.snc = snc;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public String getMessage() {
        return message;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public int getPropsId() {
        return propsId;
    }

    public String getUserId() {
        return userId;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public int getNum() {
        return num;
    }

    public int getStay() {
        return stay;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getGitftBigPhotoName() {
        return gitftBigPhotoName;
    }

    public int getGameCoinNum() {
        return gameCoinNum;
    }

    /**
     * @return the sPhoto
     */
    public String getSPhoto() {
        return sPhoto;
    }

    /**
     * @return the sanimate
     */
    public String getSanimate() {
        return sanimate;
    }

    /**
     * @return the sublimate
     */
    public String getSublimate() {
        return sublimate;
    }

    public int getDp() {
        return dp;
    }

    /**
     * @return the sPhoto
     */
    public String getsPhoto() {
        return sPhoto;
    }

    /**
     * @return the circularCount
     */
    public int getCircularCount() {
        return circularCount;
    }

    /**
     * @return the propsList
     */
    public List<PropsResponse> getPropsList() {
        return propsList;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getDelay() {
        return delay;
    }

    public int getSingle() {
        return single;
    }

    public List<String> getRlist() {
        return rlist;
    }

    public boolean isHalfway() {
        return halfway;
    }

    public void setHalfway(boolean halfway) {
        this.halfway = halfway;
    }

    public int getExptimes() {
        return exptimes;
    }

    public List<LoveGiftResponse> getTanabata() {
        return tanabata;
    }

    /**
     * Builds a new PropsShowData on each call from fifteen values, with null as the fifth;
     * propsList, rlist, tanabata, exptimes and the remaining fields are left out. The order must
     * match the PropsShowData constructor: userId, fromUserNick, message, avatarUri, null, num,
     * stay, audio, stype, sPhoto, sanimate, sublimate, dp, snc, vip.
     */
    public PropsShowData getPropsShowData() {
        return new PropsShowData(userId, fromUserNick, message, avatarUri, null, num, stay, audio, stype, sPhoto, sanimate, sublimate,
                dp, snc, vip);
    }

    public int getCount() {
        return count;
    }
}
