package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rules for changing the nickname: hint lines, warning lines, remaining and total free changes and the
 * diamond price of a further change.
 */
public class EditNickRule implements Serializable {
    private static final long serialVersionUID = 2866671301798464744L;

    @SerializedName("open")
    private boolean open;

    @SerializedName("desc")
    private String[] desc;

    @SerializedName("alert_desc")
    private String[] alert_desc;

    @SerializedName("available_count")
    private int available_count;

    @SerializedName("total_count")
    private int total_count;

    @SerializedName("diamond")
    private int diamond;

    public boolean isOpen() {
        return open;
    }

    public String[] getDesc() {
        return desc;
    }

    public String[] getAlert_desc() {
        return alert_desc;
    }

    public int getAvailable_count() {
        return available_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getDiamond() {
        return diamond;
    }

}
