/*
 * Carries a dice game's bet history as display strings, together with the owner's game coin count
 * and the room id, all filled by Gson.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiceBetHisResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 9215683465781797856L;
    @SerializedName("desc_list")
    protected List<String> descList;
    /**
     * Held as an int here, while EnterGameResponse keeps the same key as a long. The setter lets
     * callers overwrite the parsed count.
     */
    @SerializedName("owner_game_coin_num")
    protected int ownerGameCoinNum;
    @SerializedName("rid")
    protected String roomId;

    public int getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }

    public void setOwnerGameCoinNum(int ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<String> getDescList() {
        return descList;
    }
}
