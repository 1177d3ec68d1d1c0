/*
 * Pipe layout for a flappy-bird round: a screen width and one bottom-margin value per obstacle
 * door. It is sent as "w" and "list" inside FlappyBirdBeginDealRequest.
 */
package com.galvaro.jufun.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlappyBirdGamePointData implements Serializable {

    private static final long serialVersionUID = -4017961577164612903L;

    @SerializedName("w")
    private int screedWidth;

    @SerializedName("list")
    private List<Integer> obstacleDoorMarginBottomList;

    /**
     * The list is stored by reference, not copied, so any changes the caller makes before
     * serialization appear in the JSON.
     */
    public FlappyBirdGamePointData(int screedWidth, List<Integer> obstacleDoorMarginBottomList) {
        this.screedWidth = screedWidth;
        this.obstacleDoorMarginBottomList = obstacleDoorMarginBottomList;
    }

    public int getScreedWidth() {
        return screedWidth;
    }

    public List<Integer> getObstacleDoorMarginBottomList() {
        return obstacleDoorMarginBottomList;
    }
}
