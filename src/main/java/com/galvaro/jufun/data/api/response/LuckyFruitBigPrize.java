/*
 * Serializable holder of a grid name, a nickname and a coin win amount, filled and read through
 * plain setters and getters with no JSON key annotations.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class LuckyFruitBigPrize implements Serializable {

    private String gridName;
    private String nickName;
    /**
     * Stored as long, so amounts beyond the int range still fit.
     */
    private long winGamecoin;

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getWinGamecoin() {
        return winGamecoin;
    }

    public void setWinGamecoin(long winGamecoin) {
        this.winGamecoin = winGamecoin;
    }

}
