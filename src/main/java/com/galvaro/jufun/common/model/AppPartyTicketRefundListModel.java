/*
 * Wraps a list of AppPartyTicketRefund records as body; setBody stores the given list reference,
 * and body stays null until it is set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class AppPartyTicketRefundListModel extends BaseModel{
    private List<AppPartyTicketRefund> body;

    public List<AppPartyTicketRefund> getBody() {
        return body;
    }

    public void setBody(List<AppPartyTicketRefund> body) {
        this.body = body;
    }
}
