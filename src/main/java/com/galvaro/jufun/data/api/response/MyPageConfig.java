/*
 * Gson maps the JSON keys wxChashShow, income, cashShow and userInvite onto four int settings for
 * the personal page, and each also has a plain getter and setter.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 我的页面
 */
public class MyPageConfig {

    /**
     * Each key is spelled exactly as its field, so renaming a field leaves the JSON key unchanged;
     * a key missing from the response leaves the int at 0.
     */
    @SerializedName("wxChashShow")
    private int wxChashShow;
    @SerializedName("income")
    private int income;
    @SerializedName("cashShow")
    private int cashShow;
    @SerializedName("userInvite")
    private int userInvite;

    public int getWxChashShow() {
        return wxChashShow;
    }

    public void setWxChashShow(int wxChashShow) {
        this.wxChashShow = wxChashShow;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getCashShow() {
        return cashShow;
    }

    public void setCashShow(int cashShow) {
        this.cashShow = cashShow;
    }

    public int getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(int userInvite) {
        this.userInvite = userInvite;
    }
}
