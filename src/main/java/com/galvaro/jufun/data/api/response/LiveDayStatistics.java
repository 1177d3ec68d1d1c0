/*
 * Mutable per-day record of a date string, a seconds count, fan and diamond gains, and a type
 * flag. It is the element type of the daySeconds and monthSeconds lists in LiveStatisticsDetail,
 * and since it has no SerializedName annotations, any JSON mapping uses the field names as they
 * stand.
 */
package com.galvaro.jufun.data.api.response;

public class LiveDayStatistics {
    private String date;
    private int seconds;
    /**
     * Starts as NORMAL, so an instance whose type is never set, including one parsed from JSON
     * without a "type" key, reads as having data.
     */
    private StatisticsType type = StatisticsType.NORMAL;
    private int fansGet;
    private int diamondGet;

    public LiveDayStatistics() {

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public StatisticsType getType() {
        return type;
    }

    public void setType(StatisticsType type) {
        this.type = type;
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


    public enum StatisticsType {
        EMPTY,      // 无数据
        NORMAL
    }
}
