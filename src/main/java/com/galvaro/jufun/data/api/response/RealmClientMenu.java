/*
 * Stores one client menu entry as a Realm row: a controller name that keys the row, a link, an
 * integer type, an image URL and a label. The five-argument constructor fills every field, and
 * afterwards only type and label have setters.
 */
package com.galvaro.jufun.data.api.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmClientMenu extends RealmObject {

    /**
     * As the primary key, this value must differ from row to row; it has no setter, so it keeps
     * the value given at construction.
     */
    @PrimaryKey
    private String androidControllerName;

    private String linkContent;

    private int type;

    private String photoUrl;

    private String label;

    /**
     * Realm needs this no-argument constructor to create instances when it reads rows.
     */
    public RealmClientMenu() {
    }

    public RealmClientMenu(String androidControllerName, String linkContent, int type, String photoUrl, String label) {
        this.androidControllerName = androidControllerName;
        this.linkContent = linkContent;
        this.type = type;
        this.photoUrl = photoUrl;
        this.label = label;
    }

    public String getAndroidControllerName() {
        return androidControllerName;
    }


    public String getLinkContent() {
        return linkContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
