/*
 * Models a game entry parsed from JSON by Gson and mirrored into two Realm record types, RealmGame
 * and RealmLiveInGame, which take the same thirteen values in the same order. getRealmData and
 * getLiveInRealmData copy every field out, and realmValueOf and liveInRealmValueOf copy them back
 * through the private constructor. Adding a field therefore means updating the constructor, both
 * outgoing builders and both static readers together. Apart from roundOff, fields have only
 * getters, so parsed values stay fixed.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;

import java.io.Serializable;

public class Game implements Serializable {
    private static final long serialVersionUID = -5005447145777626372L;
    private int id;
    @SerializedName("name")
    private String name;//游戏名称
    @SerializedName("summary")
    private String summary;//游戏简介 例如"彩票"
    /**
     * The JSON key "background" fills gameCover and "backgroundUrl" fills detailCover, so these
     * Java names do not match the wire names.
     */
    @SerializedName("background")
    private String gameCover; //游戏封面
    @SerializedName("backgroundUrl")
    private String detailCover;//游戏详情页面的封面
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionUrl")
    private String descriptionUrl;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("status")
    private int status;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("roundOff")
    private int roundOff;// 是否走马灯

    /**
     * Private, so outside code gets instances only from Gson or the two static readers; Gson can
     * still build instances and fill fields by reflection.
     */
    private Game(int id, String name, String summary, String gameCover, String detailCover,
                 String description, String descriptionUrl, long createTime, long updateTime,
                 int status, String backgroundColor, String logoUrl, int roundOff) {
        this.id = id;
        this.name = name;
        this.summary = summary;
        this.gameCover = gameCover;
        this.detailCover = detailCover;
        this.description = description;
        this.descriptionUrl = descriptionUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.backgroundColor = backgroundColor;
        this.logoUrl = logoUrl;
        this.roundOff = roundOff;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameCover() {
        return gameCover;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDetailCover() {
        return detailCover;
    }

    public int getRoundOff() {
        return roundOff;
    }

    /**
     * The only setter, so roundOff is the one field a caller can change after parsing and before
     * copying the entry to Realm.
     */
    public void setRoundOff(int roundOff) {
        this.roundOff = roundOff;
    }

    public RealmGame getRealmData() {
        return new RealmGame(id, name, summary, gameCover, detailCover, description, descriptionUrl, createTime,
                updateTime, status, backgroundColor, logoUrl, roundOff);
    }

    public RealmLiveInGame getLiveInRealmData() {
        return new RealmLiveInGame(id, name, summary, gameCover, detailCover, description, descriptionUrl, createTime,
                updateTime, status, backgroundColor, logoUrl, roundOff);
    }

    // transfer from db
    public static Game realmValueOf(RealmGame realmGame) {
        return new Game(realmGame.getId(), realmGame.getName(), realmGame.getSummary(), realmGame.getGameCover(),
                realmGame.getDetailCover(), realmGame.getDescription(), realmGame.getDescriptionUrl(),
                realmGame.getCreateTime(), realmGame.getUpdateTime(), realmGame.getStatus(),
                realmGame.getBackgroundColor(), realmGame.getLogoUrl(), realmGame.getRoundOff());
    }

    /**
     * Same mapping as realmValueOf but from the live-in record type; both readers must stay in
     * step with the constructor's argument order.
     */
    public static Game liveInRealmValueOf(RealmLiveInGame realmGame) {
        return new Game(realmGame.getId(), realmGame.getName(), realmGame.getSummary(), realmGame.getGameCover(),
                realmGame.getDetailCover(), realmGame.getDescription(), realmGame.getDescriptionUrl(),
                realmGame.getCreateTime(), realmGame.getUpdateTime(), realmGame.getStatus(),
                realmGame.getBackgroundColor(), realmGame.getLogoUrl(), realmGame.getRoundOff());
    }
}
