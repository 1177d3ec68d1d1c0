/*
 * Gson model returned when a group chat is created: the Group, an Integer array from the badIdList
 * key, and member lists grouped under string keys from the map key. The accessors return and store
 * the same references, so changes made through them affect this object.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * data class 创建群聊返回对象。
 */

public class InviteGroupResult implements Serializable {

    private static final long serialVersionUID = -8094612966160368196L;

    @SerializedName("group")
    private Group group;


    /**
     * An array rather than a list, and null when the key is missing. Its elements are boxed, so a
     * null element throws when unboxed to int.
     */
    @SerializedName("badIdList")
    private Integer[] badIdList;


    /**
     * The JSON key is the generic name map, and groupMemberMap is its name in code.
     */
    @SerializedName("map")
    private Map<String, List<GroupMember>> groupMemberMap;

    public Map<String, List<GroupMember>> getGroupMemberMap() {
        return groupMemberMap;
    }

    public void setGroupMemberMap(Map<String, List<GroupMember>> groupMemberMap) {
        this.groupMemberMap = groupMemberMap;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Integer[] getBadIdList() {
        return badIdList;
    }

    public void setBadIdList(Integer[] badIdList) {
        this.badIdList = badIdList;
    }
}
