/*
 * Wraps a plain list of UserPartyItemModel as body, with no total count, unlike
 * UserHomePartyListModel.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserPartyListModel extends BaseModel {
	private List<UserPartyItemModel> body;

	public List<UserPartyItemModel> getBody() {
		return body;
	}

	public void setBody(List<UserPartyItemModel> body) {
		this.body = body;
	}
}
