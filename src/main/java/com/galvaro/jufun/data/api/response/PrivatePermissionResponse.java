/*
 * Holds whether the user may send private messages, along with accompanying text, and allows both
 * values to be overwritten after parsing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PrivatePermissionResponse {

    /**
     * The field name starts with "is", so the generated getter is isHasPermission and the setter
     * drops the prefix.
     */
    @SerializedName("isHasPermission")
    private boolean isHasPermission;

    @SerializedName("userPrivateMsgText")
    private String userPrivateMsgText;


    public boolean isHasPermission() {
        return isHasPermission;
    }

    /**
     * Assigns without this., because the parameter name differs from the field name.
     */
    public void setHasPermission(boolean hasPermission) {
        isHasPermission = hasPermission;
    }

    public String getUserPrivateMsgText() {
        return userPrivateMsgText;
    }

    public void setUserPrivateMsgText(String userPrivateMsgText) {
        this.userPrivateMsgText = userPrivateMsgText;
    }
}
