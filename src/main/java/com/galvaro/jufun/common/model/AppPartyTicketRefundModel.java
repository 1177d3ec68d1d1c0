/*
 * Wraps one AppPartyTicketRefund as body, which stays null until setBody is called.
 */
package com.galvaro.jufun.common.model;

public class AppPartyTicketRefundModel extends BaseModel{
    AppPartyTicketRefund body;

    public AppPartyTicketRefund getBody() {
        return body;
    }

    public void setBody(AppPartyTicketRefund body) {
        this.body = body;
    }
}
