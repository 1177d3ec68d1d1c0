/*
 * Wraps a UserBgBodyModel holding one bgUrl string.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class UserBgModel extends BaseModel {
	private UserBgBodyModel body;

	public UserBgBodyModel getBody() {
		return body;
	}

	public void setBody(UserBgBodyModel body) {
		this.body = body;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing UserBgModel to be
	 * created.
	 */
	public class UserBgBodyModel implements Serializable {

		private String bgUrl;

		public String getBgUrl() {
			return bgUrl;
		}

		public void setBgUrl(String bgUrl) {
			this.bgUrl = bgUrl;
		}
	}
}
