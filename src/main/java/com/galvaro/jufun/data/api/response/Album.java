/*
 * Album photo parsed by Gson, which can be converted both ways with its stored form. getRealmData
 * copies all five fields into a new RealmAlbum, and realmValueOf builds an Album from one. A round
 * trip therefore keeps every field.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmAlbum;

import java.io.Serializable;

/**
 * 相册照片, the plain counterpart of RealmAlbum.
 */
public class Album implements Serializable {
    private static final long serialVersionUID = -3358196367781409470L;

    @SerializedName("albumId")
    private int albumId;// 图片ID
    @SerializedName("userId")
    private int userId;// 用户ID
    @SerializedName("url")
    private String url;// 图片url
    @SerializedName("createTime")
    private String createTime;// 创建时间
    @SerializedName("description")
    private String description;// 图片描述

    /**
     * Gson uses this constructor when it parses a response; the fields are then filled from their
     * JSON keys.
     */
    public Album() {
    }

    public Album(int albumId, int userId, String url, String createTime, String description) {
        this.albumId = albumId;
        this.userId = userId;
        this.url = url;
        this.createTime = createTime;
        this.description = description;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url is the only field that can change after construction. The change reaches a stored copy
     * only through a later getRealmData.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public RealmAlbum getRealmData() {
        // Each call creates a new RealmAlbum, so later changes to this Album do not show in
        // earlier results.
        return new RealmAlbum(albumId, userId, url, createTime, description);
    }

    public static Album realmValueOf(RealmAlbum realmAlbum) {
        return new Album(realmAlbum.getAlbumId(), realmAlbum.getUserId(), realmAlbum.getUrl(),
                realmAlbum.getCreateTime(), realmAlbum.getDescription());
    }
}
