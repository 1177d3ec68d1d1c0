/*
 * Wraps a list of PartyPraise as body, returned as stored and null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyGoodListModel extends BaseModel {
	
	private List<PartyPraise> body;

	public List<PartyPraise> getBody() {
		return body;
	}

	public void setBody(List<PartyPraise> body) {
		this.body = body;
	}

}
