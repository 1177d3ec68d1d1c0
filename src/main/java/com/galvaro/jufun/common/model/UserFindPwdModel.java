/*
 * Carries a reply of the find-password steps, extending BaseModel with a nested body that holds
 * one random code string, the same shape as the verification-code reply.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of the find-password steps.
 */
public class UserFindPwdModel extends BaseModel {

	private UserFindPwdBody body;

	public UserFindPwdBody getBody() {
		return body;
	}

	public void setBody(UserFindPwdBody body) {
		this.body = body;
	}

	public class UserFindPwdBody implements Serializable {

		private String randCode;

		public String getRandCode() {
			return randCode;
		}

		public void setRandCode(String randCode) {
			this.randCode = randCode;
		}
	}
}
