/*
 * Carries a coin win amount, a list of grid integers and a show integer that Gson fills from JSON.
 * Setters also let callers build or change an instance by hand.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LuckFruitStartData implements Serializable {
    @SerializedName("winGamecoin")
    private long winGamecoin;
    @SerializedName("gridSeq")
    private ArrayList<Integer> gridSeq;
    @SerializedName("show")
    private int show;

    public long getWinGamecoin() {
        return winGamecoin;
    }

    public void setWinGamecoin(long winGamecoin) {
        this.winGamecoin = winGamecoin;
    }

    public ArrayList<Integer> getGridSeq() {
        // Returns the stored list itself, so a caller's changes to it also change this object.
        return gridSeq;
    }

    public void setGridSeq(ArrayList<Integer> gridSeq) {
        this.gridSeq = gridSeq;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
