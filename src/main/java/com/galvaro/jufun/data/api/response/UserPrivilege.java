/*
 * Carries one VIP privilege parsed by Gson: each field takes the JSON key named in its
 * SerializedName, and a key missing from the JSON leaves the field null, or false for
 * newPrivilege. Only newPrivilege has a setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * VIP privilege entry. newPrivilege marks entries not yet seen.
 */
public class UserPrivilege implements Serializable {
    private static final long serialVersionUID = -3678992344911870181L;

    @SerializedName("icon")
    private String icon;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("descSuffix")
    private String descSuffix;

    @SerializedName("newPrivilege")
    private boolean newPrivilege;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescSuffix() {
        return descSuffix;
    }

    public boolean isNewPrivilege() {
        return newPrivilege;
    }

    /**
     * Changes just this object; nothing here sends the new value back.
     */
    public void setNewPrivilege(boolean newPrivilege) {
        this.newPrivilege = newPrivilege;
    }

}
