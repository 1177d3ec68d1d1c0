/*
 * Carries the reply to an upload-token request, extending BaseModel and holding the token string
 * inside a nested body object reached through getBody.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of the upload-token request.
 */
public class TokenModel extends BaseModel {

	private TokenBody body;

	public TokenBody getBody() {
		return body;
	}

	public void setBody(TokenBody body) {
		this.body = body;
	}

	public class TokenBody implements Serializable {

		private String token;

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}
	}
}
