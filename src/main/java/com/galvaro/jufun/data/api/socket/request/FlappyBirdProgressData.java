/*
 * Flight data for a flappy-bird round: screen width, tap height and a list of tap intervals. It is
 * sent as "w", "tabH" and "tabIntervalMsList" inside FlappyBirdGoldRequest.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlappyBirdProgressData implements Serializable {

    private static final long serialVersionUID = -1193681883974704281L;

    /**
     * These fields are protected and not final, so subclasses can change them after construction.
     */
    @SerializedName("w")
    protected int screenWidth;

    @SerializedName("tabH")
    protected int tabHeight;

    @SerializedName("tabIntervalMsList")
    protected List<Integer> tabInterValMsList;

    /**
     * The list is kept by reference, so later edits by the caller show up when the object is
     * serialized.
     */
    public FlappyBirdProgressData(int screenWidth, int tabHeight, List<Integer> tabInterValMsList) {
        this.screenWidth = screenWidth;
        this.tabHeight = tabHeight;
        this.tabInterValMsList = tabInterValMsList;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public List<Integer> getTabInterValMsList() {
        return tabInterValMsList;
    }
}
