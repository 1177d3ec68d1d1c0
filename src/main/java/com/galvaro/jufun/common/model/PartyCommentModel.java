/*
 * Wraps a single AppPartyComment as body, with a plain getter and setter.
 */
package com.galvaro.jufun.common.model;

public class PartyCommentModel extends BaseModel {
	
	private AppPartyComment body;

	public AppPartyComment getBody() {
		return body;
	}

	public void setBody(AppPartyComment body) {
		this.body = body;
	}

	

}
