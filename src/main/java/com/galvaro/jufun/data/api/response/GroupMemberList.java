/*
 * Holds a group id and a map from string keys to member lists, read from the JSON keys "gid" and
 * "map"; it has no logic of its own.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GroupMemberList {
    @SerializedName("gid")
    private int gid;
    @SerializedName("map")
    private Map<String, List<GroupMember>> map;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public Map<String, List<GroupMember>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<GroupMember>> map) {
        this.map = map;
    }
}
