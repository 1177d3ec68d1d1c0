/*
 * Holds rule lines as a String array read from the ruleList key. The array is null when the key is
 * absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

public class InviteRule {

    @SerializedName("ruleList")
    private String[] ruleList;

    public String[] getRuleList() {
        return ruleList;
    }

    public void setRuleList(String[] ruleList) {
        this.ruleList = ruleList;
    }
}
