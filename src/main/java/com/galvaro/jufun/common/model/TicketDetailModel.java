/*
 * Wraps one AppPartyOrder as body, stored by reference and null until set.
 */
package com.galvaro.jufun.common.model;

/**
 * 票券详情bean
 */
public class TicketDetailModel extends BaseModel {
	private AppPartyOrder body;

	public AppPartyOrder getBody() {
		return body;
	}

	public void setBody(AppPartyOrder body) {
		this.body = body;
	}
	

}
