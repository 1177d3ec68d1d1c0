/*
 * Gson model of a detailed live report: overall seconds, fan and diamond gains, a nested room
 * breakdown, per-day and per-month series and info lists, and a hasMore flag. The series hold
 * LiveDayStatistics entries, whose type stays NORMAL unless the JSON sets it, and the info lists
 * hold LiveStatisticsInfo. All members are plain accessors with no derived values.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStatisticsDetail {

    /**
     * These aggregate counters are ints, unlike the double totals in LiveStatistics.
     */
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("fansGet")
    private int fansGet;
    @SerializedName("diamondGet")
    private int diamondGet;
    @SerializedName("roomInfos")
    private LiveStatisticsDetailList roomInfos;
    /**
     * A key missing from the JSON leaves this list null rather than empty, and the same holds for
     * monthSeconds, dayInfos and monthInfos.
     */
    @SerializedName("daySeconds")
    private List<LiveDayStatistics> daySeconds;
    @SerializedName("monthSeconds")
    private List<LiveDayStatistics> monthSeconds;
    @SerializedName("dayInfos")
    private List<LiveStatisticsInfo> dayInfos;
    @SerializedName("monthInfos")
    private List<LiveStatisticsInfo> monthInfos;
    /**
     * Defaults to false when the key is absent, so a reply without it reads as having no more
     * data.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    public LiveStatisticsDetail() {

    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getFansGet() {
        return fansGet;
    }

    public void setFansGet(int fansGet) {
        this.fansGet = fansGet;
    }

    public int getDiamondGet() {
        return diamondGet;
    }

    public void setDiamondGet(int diamondGet) {
        this.diamondGet = diamondGet;
    }

    public LiveStatisticsDetailList getRoomInfos() {
        return roomInfos;
    }

    public void setRoomInfos(LiveStatisticsDetailList roomInfos) {
        this.roomInfos = roomInfos;
    }

    public List<LiveDayStatistics> getDaySeconds() {
        return daySeconds;
    }

    public void setDaySeconds(List<LiveDayStatistics> daySeconds) {
        this.daySeconds = daySeconds;
    }

    public List<LiveDayStatistics> getMonthSeconds() {
        return monthSeconds;
    }

    public void setMonthSeconds(List<LiveDayStatistics> monthSeconds) {
        this.monthSeconds = monthSeconds;
    }

    public List<LiveStatisticsInfo> getDayInfos() {
        return dayInfos;
    }

    public void setDayInfos(List<LiveStatisticsInfo> dayInfos) {
        this.dayInfos = dayInfos;
    }

    public List<LiveStatisticsInfo> getMonthInfos() {
        return monthInfos;
    }

    public void setMonthInfos(List<LiveStatisticsInfo> monthInfos) {
        this.monthInfos = monthInfos;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
