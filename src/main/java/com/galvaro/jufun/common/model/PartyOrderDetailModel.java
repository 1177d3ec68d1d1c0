/*
 * Wraps a single AppPartyOrder as the body, held in a package-private field with plain accessors.
 */
package com.galvaro.jufun.common.model;

public class PartyOrderDetailModel extends BaseModel {

    AppPartyOrder body;

    public AppPartyOrder getBody() {
        return body;
    }

    public void setBody(AppPartyOrder body) {
        this.body = body;
    }
}
