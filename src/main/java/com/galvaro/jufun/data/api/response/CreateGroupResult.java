package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of creating a group or inviting members: the group and the ids that could not be added.
 */
public class CreateGroupResult implements Serializable {
    private static final long serialVersionUID = -2078907892613080559L;

    @SerializedName("group")
    private Group group;

    @SerializedName("badIdList")
    private Integer[] badIdList;

    public Group getGroup() {
        return group;
    }

    public Integer[] getBadIdList() {
        return badIdList;
    }

}
