/*
 * Holds per-user counts for one party piece, an applyNumber and a restNumber, keyed by the user,
 * party and piece ids. It implements Serializable directly rather than extending BaseModel. Its
 * setters store values without checks, so nothing here relates restNumber to applyNumber or
 * rejects negative counts.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class AppUserPieceCounter implements Serializable{
    /**
     * Fixed so that serialized instances stay compatible with this class across edits that keep
     * this value unchanged; getSerialVersionUID exposes it statically.
     */
    private static final long serialVersionUID = 3062617805426709859L;
    private int id;
    private int appUserInfoId;
    private int appPartyInfoId;
    private int appPartyPieceId;
    private int applyNumber;
    private int restNumber;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppUserInfoId() {
        return appUserInfoId;
    }

    public void setAppUserInfoId(int appUserInfoId) {
        this.appUserInfoId = appUserInfoId;
    }

    public int getAppPartyInfoId() {
        return appPartyInfoId;
    }

    public void setAppPartyInfoId(int appPartyInfoId) {
        this.appPartyInfoId = appPartyInfoId;
    }

    public int getAppPartyPieceId() {
        return appPartyPieceId;
    }

    public void setAppPartyPieceId(int appPartyPieceId) {
        this.appPartyPieceId = appPartyPieceId;
    }

    public int getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(int applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getRestNumber() {
        return restNumber;
    }

    public void setRestNumber(int restNumber) {
        this.restNumber = restNumber;
    }
}
