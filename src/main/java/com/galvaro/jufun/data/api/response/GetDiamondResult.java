/*
 * Plain mutable holder for two integers from a response, with no conversion or storage logic of
 * its own.
 */
package com.galvaro.jufun.data.api.response;

public class GetDiamondResult {
    private int inviteUserId;
    private int praise;

    public int getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(int inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
