/*
 * Gson model pairing a list of LiveBlacklistUser entries from "blockList" with an integer
 * watchFlag. This class does not interpret the flag's codes, and blockList is null when its key is
 * absent.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStorySetting {
    @SerializedName("blockList")
    private List<LiveBlacklistUser> blockList;
    @SerializedName("watchFlag")
    private int watchFlag;

    public LiveStorySetting() {

    }

    public int getWatchFlag() {
        return watchFlag;
    }

    public void setWatchFlag(int watchFlag) {
        this.watchFlag = watchFlag;
    }

    public List<LiveBlacklistUser> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<LiveBlacklistUser> blockList) {
        this.blockList = blockList;
    }
}
