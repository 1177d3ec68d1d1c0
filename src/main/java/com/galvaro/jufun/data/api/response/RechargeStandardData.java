/*
 * Read-only Gson result holding the needpay integer and its description string; the two keys
 * differ in case, "needpay" versus "needPayDesc", and must match the JSON exactly.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeStandardData implements Serializable {

    private static final long serialVersionUID = 2635400088529307010L;

    @SerializedName("needPayDesc")
    private String needPayDesc;

    @SerializedName("needpay")
    private int needpay;

    public int getNeedpay() {
        return needpay;
    }

    public String getNeedPayDesc() {
        return needPayDesc;
    }

}
