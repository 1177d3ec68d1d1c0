/*
 * Holds a reward-rate summary from the server: two counts plus a title and explanatory text, bound
 * by @SerializedName and exposed through getters.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerRewardRateResponse implements Serializable {


    /**
     * The counts are primitive ints, so a missing key yields 0 rather than null.
     */
    @SerializedName("elegantUserCount")
    protected int elegantUserCount;
    @SerializedName("visitUserCount")
    protected int visitUserCount;
    /**
     * Both strings stay null when their keys are absent.
     */
    @SerializedName("title")
    protected String title;
    @SerializedName("explain")
    protected String explain;

    public int getElegantUserCount() {
        return elegantUserCount;
    }

    public int getVisitUserCount() {
        return visitUserCount;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }
}
