/*
 * Socket reply at the start of a deal. It extends SocketBaseResponse with a room id, a coins map,
 * a user list and a bet upper value. Unlike most replies in this package it has setters, and
 * BlackJackBeginDealResponse extends it with card details.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BeginDealResponse extends SocketBaseResponse {


    private static final long serialVersionUID = -7781111306328207133L;

    @SerializedName("rid")
    protected String roomId;

    /**
     * Gson turns the JSON object's string keys into Integer keys, so a key that is not a number
     * makes parsing fail; the values are ints as well.
     */
    @SerializedName("coins")
    protected Map<Integer, Integer> coinsMap;

    /**
     * The user list arrives as one string; this class does not split or parse it.
     */
    @SerializedName("user_list")
    protected String userList;

    @SerializedName("bet_upper")
    protected int betUpper;


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Map<Integer, Integer> getCoinsMap() {
        return coinsMap;
    }

    public void setCoinsMap(Map<Integer, Integer> coinsMap) {
        this.coinsMap = coinsMap;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public int getBetUpper() {
        return betUpper;
    }

    public void setBetUpper(int betUpper) {
        this.betUpper = betUpper;
    }
}
