/*
 * Gson fills one invited friend from JSON. Every field has a read-only getter except status, which
 * also has a setter. This lets code move a row locally from 1 to 2 without reloading the list.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A friend who joined through an invitation. status 1 means the reward can be taken, 2 that it was taken.
 */
public class InviteFriend implements Serializable {
    private static final long serialVersionUID = 3912190826408484098L;

    @SerializedName("userId")
    private int userId;

    @SerializedName("num")
    private int num;

    @SerializedName("wxName")
    private String wxName;

    @SerializedName("wxAvatar")
    private String wxAvatar;

    /**
     * createTime stays a raw String with no date parsing here, so its format is whatever the
     * server sends.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("praise")
    private int praise;

    @SerializedName("status")
    private int status;

    public int getUserId() {
        return userId;
    }

    public int getNum() {
        return num;
    }

    public String getWxName() {
        return wxName;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraise() {
        return praise;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
