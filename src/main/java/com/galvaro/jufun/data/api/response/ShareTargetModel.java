/*
 * One share destination parsed by Gson: an integer type code with the meanings listed below, plus
 * group and user info objects. Gson leaves any object whose key is absent as null, so callers need
 * to check before use.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareTargetModel implements Serializable {

    private static final long serialVersionUID = 2860787477324308644L;

//    1 创建群聊
//    2 用户分享
//    3 群聊分享

    @SerializedName("type")
    private int type;

    @SerializedName("groupInfo")
    private Group group;

    @SerializedName("userInfo")
    private User userInfo;

    public int getType() {
        return type;
    }

    public Group getGroup() {
        return group;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
