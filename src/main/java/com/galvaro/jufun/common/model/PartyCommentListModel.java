/*
 * Wraps a list of AppPartyComment as body, returned as stored and null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyCommentListModel extends BaseModel {

	private List<AppPartyComment> body;

	public List<AppPartyComment> getBody() {
		return body;
	}

	public void setBody(List<AppPartyComment> body) {
		this.body = body;
	}

}
