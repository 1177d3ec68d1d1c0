/*
 * Wraps a list of PartyInfo as body; the getter returns the stored list itself, which is null
 * until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyCollectionListModel extends BaseModel {
	
	private List<PartyInfo> body;

	public List<PartyInfo> getBody() {
		return body;
	}

	public void setBody(List<PartyInfo> body) {
		this.body = body;
	}

}
