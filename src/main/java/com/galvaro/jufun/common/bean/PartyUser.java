/*
 * Serializable record of one user's entry in a party, holding the party id, a UserBasic, string
 * timestamps, an audit int, a join flag and an order number, each behind a plain getter and
 * setter. There is no explicit serialVersionUID, so the JVM derives one from the class shape, and
 * any field change stops previously serialized instances from being read back.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * partyUserList
 *
 */
public class PartyUser implements Serializable {
    private int audit;
    /**
     * The time fields are kept as raw Strings and never parsed here, so their format is whatever
     * the setter received.
     */
    private String checkTime;
    private String goodTime;
    private int id;
    private String intro;
    private int partyId;
    private String regisiterTime;
    /**
     * Serializing a PartyUser with a non-null user needs UserBasic to be Serializable as well, or
     * writeObject throws NotSerializableException.
     */
    private UserBasic user;
    private boolean joinFlag;

    public boolean isJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(boolean joinFlag) {
        this.joinFlag = joinFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserBasic getUser() {
        return user;
    }

    public void setUser(UserBasic user) {
        this.user = user;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRegisiterTime() {
        return regisiterTime;
    }

    public void setRegisiterTime(String regisiterTime) {
        this.regisiterTime = regisiterTime;
    }

    public String getGoodTime() {
        return goodTime;
    }

    public void setGoodTime(String goodTime) {
        this.goodTime = goodTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    /**
     * Unlike the other String fields, which start null, orderNo starts as "", so getOrderNo
     * returns an empty string rather than null until it is set.
     */
    private String orderNo = "";

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
