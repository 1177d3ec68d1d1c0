/*
 * Pairs a PartyInfo with an AppPartyOrder under body, each reachable through plain getters and
 * setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class PartyEvaluationModel extends BaseModel {


    private PartyEvautaionBodyModel body;


    public PartyEvautaionBodyModel getBody() {
        return body;
    }


    public void setBody(PartyEvautaionBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class bound to an enclosing PartyEvaluationModel; party and order are set
     * independently and either may be null.
     */
    public class PartyEvautaionBodyModel implements Serializable
    {
        private PartyInfo party;
        private AppPartyOrder order;


        public PartyInfo getParty() {
            return party;
        }


        public void setParty(PartyInfo party) {
            this.party = party;
        }


        public AppPartyOrder getOrder() {
            return order;
        }


        public void setOrder(AppPartyOrder order) {
            this.order = order;
        }



    }
}
