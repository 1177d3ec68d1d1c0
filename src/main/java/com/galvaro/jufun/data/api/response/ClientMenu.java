/*
 * Gson fills one menu entry from JSON, and getRealmData copies all five parsed fields into a new
 * RealmClientMenu for storage. Only three fields have getters, so linkContent and type leave this
 * class only through that copy.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Client menu entry, stored in Realm as RealmClientMenu.
 */
public class ClientMenu implements Serializable {
    private static final long serialVersionUID = 3578977294615488L;

    @SerializedName("androidControllerName")
    private String androidControllerName;

    @SerializedName("linkContent")
    private String linkContent;

    @SerializedName("type")
    private int type;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("label")
    private String label;

    public String getAndroidControllerName() {
        return androidControllerName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Builds a fresh RealmClientMenu on each call, passing fields in constructor order. Swapping
     * the String arguments, such as linkContent and photoUrl, would still compile and store each
     * value in the other's field.
     */
    public RealmClientMenu getRealmData() {
        return new RealmClientMenu(androidControllerName, linkContent, type, photoUrl, label);
    }
}
