/*
 * Wraps a list of PartyCategory as body, returned as stored and null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyCoverTemplateModel extends BaseModel {
	
	private List<PartyCategory> body;

	public List<PartyCategory> getBody() {
		return body;
	}

	public void setBody(List<PartyCategory> body) {
		this.body = body;
	}

}
