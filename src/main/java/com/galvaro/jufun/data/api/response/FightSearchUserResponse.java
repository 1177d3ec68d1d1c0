/*
 * Gson target for a user search result: a status code plus the found user's id, names, avatar,
 * vip, grade and online values, each read from the JSON key named in its annotation and exposed
 * through read-only getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSearchUserResponse implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("invitedUserId")
    public int invitedUserId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("vip")
    public int vip;
    @SerializedName("grade")
    public int grade;
    /**
     * Held as an int, not a boolean, so callers compare the number; an absent key leaves it 0.
     */
    @SerializedName("online")
    public int online;

    public int getCode() {
        return code;
    }

    public int getInvitedUserId() {
        return invitedUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getVip() {
        return vip;
    }

    public int getGrade() {
        return grade;
    }

    public int getOnline() {
        return online;
    }
}
