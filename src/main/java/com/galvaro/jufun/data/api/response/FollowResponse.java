/*
 * Follow-action reply: Gson reads the mutual-follow flag from "bf", its text from "bfc" and the
 * user object from "user_info"; the fixed serialVersionUID keeps serialized forms compatible
 * across builds.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowResponse implements Serializable {
    private static final long serialVersionUID = -419011167289102901L;
    @SerializedName("bf")
    public int bothFollow;//是否互相关注
    @SerializedName("bfc")
    public String bothFollowContent;
    @SerializedName("user_info")
    public User user;

    public int getBothFollow() {
        return bothFollow;
    }

    public String getBothFollowContent() {
        return bothFollowContent;
    }

    public User getUser() {
        return user;
    }
}
