/*
 * Holds two integer grades read from the "liveGrade" and "redenvGrade" JSON keys, with setters for
 * overwriting them; the fields are package-private, so same-package code can also reach them
 * directly.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LiveGradeResponse {
    @SerializedName("liveGrade")
    int liveGrade;
    @SerializedName("redenvGrade")
    int redenvGrade;

    public int getLiveGrade() {
        return liveGrade;
    }

    public void setLiveGrade(int liveGrade) {
        this.liveGrade = liveGrade;
    }

    public int getRedenvGrade() {
        return redenvGrade;
    }

    public void setRedenvGrade(int redenvGrade) {
        this.redenvGrade = redenvGrade;
    }
}
