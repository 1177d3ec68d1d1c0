/*
 * Carries the reply to a verification-code request, extending BaseModel and keeping the returned
 * random code in a nested body reached through getBody.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of a verification-code request.
 */
public class UserCodeModel extends BaseModel {

	private UserCodeBody body;

	public UserCodeBody getBody() {
		return body;
	}

	public void setBody(UserCodeBody body) {
		this.body = body;
	}

	public class UserCodeBody implements Serializable {

		private String randCode;

		public String getRandCode() {
			return randCode;
		}

		public void setRandCode(String randCode) {
			this.randCode = randCode;
		}
	}
}
