/*
 * Holds a link between two users by their int ids, A and B, together with its own id and a
 * creation time. createTime is a String rather than a Date, as it is in the ticket models, so
 * callers must parse it to compare times. Unset ids read as 0.
 */
package com.galvaro.jufun.common.model;

public class AppUserAttention extends BaseModel {
    private int id;
    private int appUserInfoIdA;
    private int appUserInfoIdB;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppUserInfoIdA() {
        return appUserInfoIdA;
    }

    public void setAppUserInfoIdA(int appUserInfoIdA) {
        this.appUserInfoIdA = appUserInfoIdA;
    }

    public int getAppUserInfoIdB() {
        return appUserInfoIdB;
    }

    public void setAppUserInfoIdB(int appUserInfoIdB) {
        this.appUserInfoIdB = appUserInfoIdB;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
