/*
 * Gson model of earnings totals for three periods (day, month and all time), each paired with a
 * LiveStatisticsInfo breakdown, plus a showTask string. Every field has a plain getter and setter
 * and stays at its default when its JSON key is missing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LiveStatistics {
    /**
     * The totals are doubles, so fractional amounts survive parsing, and a missing key leaves 0.0.
     */
    @SerializedName("dayGet")
    private double dayGet;
    @SerializedName("monthGet")
    private double monthGet;
    @SerializedName("allGet")
    private double allGet;
    /**
     * Kept as the raw string from the JSON; this class attaches no meaning to its values.
     */
    @SerializedName("showTask")
    private String showTask;
    /**
     * Null when "dayInfo" is absent, as are monthInfo and allInfo for their keys, so readers must
     * check before use.
     */
    @SerializedName("dayInfo")
    private LiveStatisticsInfo dayInfo;
    @SerializedName("monthInfo")
    private LiveStatisticsInfo monthInfo;
    @SerializedName("allInfo")
    private LiveStatisticsInfo allInfo;

    public LiveStatistics() {

    }

    public double getDayGet() {
        return dayGet;
    }

    public void setDayGet(double dayGet) {
        this.dayGet = dayGet;
    }

    public double getMonthGet() {
        return monthGet;
    }

    public void setMonthGet(double monthGet) {
        this.monthGet = monthGet;
    }

    public double getAllGet() {
        return allGet;
    }

    public void setAllGet(double allGet) {
        this.allGet = allGet;
    }

    public String getShowTask() {
        return showTask;
    }

    public void setShowTask(String showTask) {
        this.showTask = showTask;
    }

    public LiveStatisticsInfo getDayInfo() {
        return dayInfo;
    }

    public void setDayInfo(LiveStatisticsInfo dayInfo) {
        this.dayInfo = dayInfo;
    }

    public LiveStatisticsInfo getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(LiveStatisticsInfo monthInfo) {
        this.monthInfo = monthInfo;
    }

    public LiveStatisticsInfo getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(LiveStatisticsInfo allInfo) {
        this.allInfo = allInfo;
    }
}
