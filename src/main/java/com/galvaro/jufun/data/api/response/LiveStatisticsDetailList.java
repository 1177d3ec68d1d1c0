/*
 * Holder for two lists of LiveStatisticsInfo read from the "otherSpecs" and "daySpecs" keys; it is
 * the type of LiveStatisticsDetail's roomInfos field, and either list is null when its key is
 * missing.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStatisticsDetailList {
    @SerializedName("otherSpecs")
    private List<LiveStatisticsInfo> otherSpecs;
    @SerializedName("daySpecs")
    private List<LiveStatisticsInfo> daySpecs;

    public LiveStatisticsDetailList() {

    }

    public List<LiveStatisticsInfo> getOtherSpecs() {
        return otherSpecs;
    }

    public void setOtherSpecs(List<LiveStatisticsInfo> otherSpecs) {
        this.otherSpecs = otherSpecs;
    }

    public List<LiveStatisticsInfo> getDaySpecs() {
        return daySpecs;
    }

    public void setDaySpecs(List<LiveStatisticsInfo> daySpecs) {
        this.daySpecs = daySpecs;
    }
}
