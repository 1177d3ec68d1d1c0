/*
 * Wraps one AppUserInfo as body, null until set.
 */
package com.galvaro.jufun.common.model;

public class UserUpdateModel extends BaseModel {
    private AppUserInfo body;


	public AppUserInfo getBody() {
		return body;
	}

	public void setBody(AppUserInfo body) {
		this.body = body;
	}

}
