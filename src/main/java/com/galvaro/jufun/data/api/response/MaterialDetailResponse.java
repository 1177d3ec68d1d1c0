/*
 * Holds details of one material item that Gson maps from JSON: two ids, a name, a sound link, two
 * icon strings, create and update times and a length in seconds.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailResponse {

    /**
     * Public fields let any code write values directly; the getters only read them and add no
     * checks.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("groupId")
    public int groupId;

    @SerializedName("name")
    public String name;

    @SerializedName("soundLink")
    public String soundLink;

    @SerializedName("bigIcon")
    public String bigIcon;

    @SerializedName("smallIcon")
    public String smallIcon;

    /**
     * Left at 0 when the JSON omits the key, because Gson skips absent fields.
     */
    @SerializedName("createTime")
    public long createTime;

    @SerializedName("updateTime")
    public long updateTime;

    /**
     * A double, so fractional lengths such as 2.5 survive parsing.
     */
    @SerializedName("seconds")
    public double seconds;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getSoundLink() {
        return soundLink;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getSeconds() {
        return seconds;
    }
}
