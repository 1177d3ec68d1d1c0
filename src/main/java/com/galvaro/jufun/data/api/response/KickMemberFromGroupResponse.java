/*
 * Gson model pairing a Group with a user id read from the uid key into userId. Both values are
 * read-only.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KickMemberFromGroupResponse implements Serializable {

    private static final long serialVersionUID = -2188106194416580676L;

    @SerializedName("group")
    private Group group;

    @SerializedName("uid")
    private int userId;

    public Group getGroup() {
        return group;
    }

    public int getUserId() {
        return userId;
    }
}
