/*
 * Wraps one AppPageLead nested as body then pageLead, with plain accessors at each level.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * 引导页Model
 */

public class PagerLeadeModel extends BaseModel {


    private PagerLeadBodyModel body;


    public PagerLeadBodyModel getBody() {
        return body;
    }


    public void setBody(PagerLeadBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class requiring an enclosing PagerLeadeModel; pageLead stays null until
     * set.
     */
    public class PagerLeadBodyModel implements Serializable
    {

        private AppPageLead pageLead;


        public AppPageLead getPageLead() {
            return pageLead;
        }


        public void setPageLead(AppPageLead pageLead) {
            this.pageLead = pageLead;
        }

    }
}
