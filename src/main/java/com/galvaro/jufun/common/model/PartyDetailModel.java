/*
 * Wraps a single PartyInfo as body with a plain getter and setter.
 */
package com.galvaro.jufun.common.model;

public class PartyDetailModel extends BaseModel {
	
	private PartyInfo body;

	public PartyInfo getBody() {
		return body;
	}

	public void setBody(PartyInfo body) {
		this.body = body;
	}

}
