/*
 * Wraps a single AppPartyPraise as body rather than a list; null until set.
 */
package com.galvaro.jufun.common.model;

public class AppPartyPariseModel extends BaseModel{

	private AppPartyPraise body;

	public AppPartyPraise getBody() {
		return body;
	}

	public void setBody(AppPartyPraise body) {
		this.body = body;
	}
	
}
