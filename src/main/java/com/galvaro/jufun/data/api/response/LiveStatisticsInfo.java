/*
 * Gson fills one statistics record from JSON, and the same shape serves a day, a month or the
 * whole history. Times stay raw Strings and durations stay int seconds, so all formatting, date
 * parsing and unit conversion is left to callers. Every field has a getter and none has a setter,
 * so an instance keeps what the reply carried.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Live statistics for one day, one month or the whole history. Times are "yyyy-MM-dd HH:mm:ss"
 * strings, durations are in seconds.
 */
public class LiveStatisticsInfo implements Serializable {
    private static final long serialVersionUID = -3217065205382734159L;

    /**
     * day and month are raw Strings, and nothing here checks their format or that they match
     * startTime and endTime.
     */
    @SerializedName("day")
    private String day;

    @SerializedName("month")
    private String month;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    /**
     * Total live time in seconds. For example, 5400 is 1 h 30 min. As an int it holds up to
     * 2147483647 seconds, about 68 years.
     */
    @SerializedName("seconds")
    private int seconds;

    @SerializedName("fansGet")
    private int fansGet;

    @SerializedName("diamondGet")
    private int diamondGet;

    @SerializedName("longest")
    private int longest;

    @SerializedName("perfectDays")
    private int perfectDays;

    @SerializedName("times")
    private int times;

    /**
     * A list of LiveStatisticsTag name and color pairs. A missing key leaves it null, not empty.
     */
    @SerializedName("tags")
    private List<LiveStatisticsTag> tags;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getFansGet() {
        return fansGet;
    }

    public int getDiamondGet() {
        return diamondGet;
    }

    public int getLongest() {
        return longest;
    }

    public int getPerfectDays() {
        return perfectDays;
    }

    public int getTimes() {
        return times;
    }

    public List<LiveStatisticsTag> getTags() {
        return tags;
    }

}
