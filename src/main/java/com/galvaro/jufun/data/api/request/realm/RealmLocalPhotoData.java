/*
 * Realm model of a local photo. Public getters and setNetFileKey go through the
 * realmGet$/realmSet$ methods of the proxy interface instead of the fields. When the object is
 * managed, Realm's generated proxy overrides those methods, so reads and writes reach the stored
 * row. The fields themselves are used only while the object is unmanaged. netFileKey is the only
 * field with a public setter.
 */
package com.galvaro.jufun.data.api.request.realm;

import io.realm.RealmLocalPhotoDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored copy of a LocalPhotoData, keyed by localFileKey: saving a photo with a stored key
 * replaces that row, and netFileKey is filled in once the upload succeeds.
 */
public class RealmLocalPhotoData extends RealmObject implements RealmLocalPhotoDataRealmProxyInterface {

    /**
     * As the primary key it must be unique across rows and must be set before the object is
     * inserted.
     */
    @PrimaryKey
    private String localFileKey;
    private String localFilePath;
    private String thumbFilePath;
    private String netFileKey;
    private int width;
    private int height;

    public RealmLocalPhotoData(String localFileKey, String localFilePath, String thumbFilePath, String netFileKey, int width, int height) {
        this.localFileKey = localFileKey;
        this.localFilePath = localFilePath;
        this.thumbFilePath = thumbFilePath;
        this.netFileKey = netFileKey;
        this.width = width;
        this.height = height;
    }

    /**
     * Realm needs a no-argument constructor to create instances when it loads rows.
     */
    public RealmLocalPhotoData() {
    }

    public String getLocalFileKey() {
        // Each getter calls the accessor instead of reading the field, so a managed proxy can
        // supply the stored value.
        return realmGet$localFileKey();
    }

    public String getLocalFilePath() {
        return realmGet$localFilePath();
    }

    public String getThumbFilePath() {
        return realmGet$thumbFilePath();
    }

    public String getNetFileKey() {
        return realmGet$netFileKey();
    }

    /**
     * On a managed object Realm accepts this write only inside a write transaction.
     */
    public void setNetFileKey(String netFileKey) {
        realmSet$netFileKey(netFileKey);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public int getHeight() {
        return realmGet$height();
    }

    /**
     * These field-backed accessors serve unmanaged copies; a managed proxy replaces them with
     * database reads and writes.
     */
    @Override
    public String realmGet$localFilePath() {
        return localFilePath;
    }

    @Override
    public void realmSet$localFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public String realmGet$thumbFilePath() {
        return thumbFilePath;
    }

    @Override
    public void realmSet$thumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    @Override
    public String realmGet$localFileKey() {
        return localFileKey;
    }

    @Override
    public void realmSet$localFileKey(String localFileKey) {
        this.localFileKey = localFileKey;
    }

    @Override
    public String realmGet$netFileKey() {
        return netFileKey;
    }

    @Override
    public void realmSet$netFileKey(String netFileKey) {
        this.netFileKey = netFileKey;
    }
}
