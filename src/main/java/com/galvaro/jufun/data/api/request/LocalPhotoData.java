/*
 * Serializable record of one local photo: storage keys, file paths and pixel dimensions. It
 * converts both ways with RealmLocalPhotoData. getRealmData() builds a Realm object from the six
 * current fields, and realmValueOf() reads them back in the same order, so a round trip keeps
 * every value. Only the thumbnail path has a setter; the rest are fixed at construction.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.data.api.request.realm.RealmLocalPhotoData;

import java.io.Serializable;

public class LocalPhotoData implements Serializable {
    private static final long serialVersionUID = 237461278857234120L;
    //本地图片save后的存储key
    private String localFileKey;
    //本地图片文件路径
    private String localFilePath;
    //缩略图的本地存储路径
    private String thumbFilePath;
    //只有当图片上传到图片服务器后才有该返回值
    private String netFileKey;
    //图片的真实宽度
    private int width;
    //图片的真实高度
    private int height;

    public LocalPhotoData(String localFileKey, String localFilePath, String thumbFilePath, String netFileKey, int width, int height) {
        this.localFileKey = localFileKey;
        this.localFilePath = localFilePath;
        this.thumbFilePath = thumbFilePath;
        this.netFileKey = netFileKey;
        this.width = width;
        this.height = height;
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    /**
     * This is the one mutable field, so a thumbnail path produced after construction can be
     * recorded. Call it before getRealmData() if the Realm copy should include that path.
     */
    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getNetFileKey() {
        return netFileKey;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Creates a new Realm object on each call. A later setThumbFilePath on this instance does not
     * update a copy that was already made.
     */
    public RealmLocalPhotoData getRealmData() {
        return new RealmLocalPhotoData(localFileKey, localFilePath, thumbFilePath, netFileKey, width, height);
    }

    /**
     * A null argument throws NullPointerException at the first getter call.
     */
    public static LocalPhotoData realmValueOf(RealmLocalPhotoData data) {
        return new LocalPhotoData(data.getLocalFileKey(), data.getLocalFilePath(), data.getThumbFilePath(), data.getNetFileKey(), data.getWidth(), data.getHeight());
    }
}
