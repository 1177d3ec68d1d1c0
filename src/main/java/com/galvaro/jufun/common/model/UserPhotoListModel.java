/*
 * Wraps a plain list of AppUserPhoto as body, with no total count, and null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserPhotoListModel extends BaseModel {
	private List<AppUserPhoto> body;

	public List<AppUserPhoto> getBody() {
		return body;
	}

	public void setBody(List<AppUserPhoto> body) {
		this.body = body;
	}
}
