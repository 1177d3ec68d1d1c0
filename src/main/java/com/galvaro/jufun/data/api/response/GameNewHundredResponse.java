/*
 * Bean with private fields and getter and setter pairs, filled by Gson through field names, since
 * no field carries @SerializedName. Each Java name must therefore match its JSON key exactly,
 * round_off included. The chip and bank-to lists reuse the nested bean types of
 * EnterGameHundredResponse, so changes there reshape this class too.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;
import java.util.List;

public class GameNewHundredResponse implements Serializable{

    private int isNoneman;
    private String rid;
    private int gameTimeOutStart;
    /**
     * round_off is a boolean here, so the JSON value must be true or false; a number makes Gson
     * fail to parse.
     */
    private boolean round_off;
    private int gid;
    private int bout;
    /**
     * Both lists stay null when their keys are absent, and the setters store the given list
     * reference as it is.
     */
    private List<EnterGameHundredResponse.ChipListBean> chipList;
    private List<EnterGameHundredResponse.BankToListBean> bankToList;
    private String t;

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public boolean isRound_off() {
        return round_off;
    }

    public void setRound_off(boolean round_off) {
        this.round_off = round_off;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public List<EnterGameHundredResponse.ChipListBean> getChipList() {
        return chipList;
    }

    public void setChipList(List<EnterGameHundredResponse.ChipListBean> chipList) {
        this.chipList = chipList;
    }

    public List<EnterGameHundredResponse.BankToListBean> getBankToList() {
        return bankToList;
    }

    public void setBankToList(List<EnterGameHundredResponse.BankToListBean> bankToList) {
        this.bankToList = bankToList;
    }
}
