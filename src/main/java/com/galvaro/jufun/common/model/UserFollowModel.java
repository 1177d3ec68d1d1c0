/*
 * Wraps a list of UserAttentionModel as body, stored and returned by reference, and null until
 * set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserFollowModel extends BaseModel {
	private List<UserAttentionModel> body;

	public List<UserAttentionModel> getBody() {
		return body;
	}

	public void setBody(List<UserAttentionModel> body) {
		this.body = body;
	}
}
