/*
 * Base class for past live history entries, shared by the comment, prop and effect subclasses,
 * holding the entry id and creation time.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HisLiveData implements Serializable {

    @SerializedName("id")
    public int id;


    /**
     * createTime arrives as a string from the JSON, and nothing in this class parses it.
     */
    @SerializedName("create_time")
    public String createTime;

    public long createTimeLong;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }


    public void setCreateTimeLong(long createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

    public long getCreateTimeLong() {
        return createTimeLong;
    }

    @Override
    public String toString() {
        return "HisLiveData{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", createTimeLong=" + createTimeLong +
                '}';
    }
}
