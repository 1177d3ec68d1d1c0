/*
 * Holds one message entry parsed from JSON and converts it both ways with RealmAlbum, which takes
 * the same five fields in the same order. The JSON key "id" fills albumId. createTime is kept as a
 * string, not a number, so no time parsing happens here.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmAlbum;

import java.io.Serializable;

public class GroupFirstUnReadMessage implements Serializable {

    private static final long serialVersionUID = -1770096421472984394L;
    /**
     * Named albumId in Java but read from the JSON key "id"; the Realm conversions pass it on as
     * the album id.
     */
    @SerializedName("id")
    private int albumId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("url")
    private String url;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("description")
    private String description;

    public int getAlbumId() {
        return albumId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No-argument constructor for code that fills the fields one by one through the setters.
     */
    public GroupFirstUnReadMessage() {
    }

    public GroupFirstUnReadMessage(int albumId, int userId, String url, String createTime, String description) {
        this.albumId = albumId;
        this.userId = userId;
        this.url = url;
        this.createTime = createTime;
        this.description = description;
    }

    /**
     * Passes albumId, userId, url, createTime and description by position. Three of them are
     * strings, so an order mismatch with RealmAlbum would compile silently.
     */
    public RealmAlbum getRealmData() {
        return new RealmAlbum(
                albumId,
                userId,
                url,
                createTime,
                description
        );
    }

    public static GroupFirstUnReadMessage realmValueOf(RealmAlbum realmAlbum) {
        return new GroupFirstUnReadMessage(
                realmAlbum.getAlbumId(),
                realmAlbum.getUserId(),
                realmAlbum.getUrl(),
                realmAlbum.getCreateTime(),
                realmAlbum.getDescription()
        );
    }
}
