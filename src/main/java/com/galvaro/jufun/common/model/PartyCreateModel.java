/*
 * Wraps one PartyInfo in a field named Body, which setBody assigns from its lowercase parameter.
 */
package com.galvaro.jufun.common.model;

public class PartyCreateModel extends BaseModel {
	
	private PartyInfo Body;

	public PartyInfo getBody() {
		return Body;
	}

	public void setBody(PartyInfo body) {
		Body = body;
	}
	

}
