/*
 * Wraps a list of PartyInfo as body; the getter hands back the stored list, which is null until
 * set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class NearbyPartyListModel extends BaseModel{
	
	private List<PartyInfo> body;

	public List<PartyInfo> getBody() {
		return body;
	}

	public void setBody(List<PartyInfo> body) {
		this.body = body;
	}

}
