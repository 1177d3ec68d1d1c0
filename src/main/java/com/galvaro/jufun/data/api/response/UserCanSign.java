/*
 * Immutable Gson-mapped pair of a sign-day count and a can-sign flag; with no setters, values stay
 * as set by construction or deserialization.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCanSign implements Serializable {
    private static final long serialVersionUID = 3320186996316202406L;

    @SerializedName("signDay")
    private int signDay;

    @SerializedName("canSign")
    private boolean canSign;


    public UserCanSign(int signDay, boolean canSign) {
        this.signDay = signDay;
        this.canSign = canSign;
    }


    public int getSignDay() {
        return signDay;
    }

    public boolean isCanSign() {
        return canSign;
    }

}
