/*
 * Wraps a UserBodyModel with the same two fields as the one in UserLoginModel, loginType and
 * AppUserInfo, but as its own nested type.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class UserRegisterModel extends BaseModel {
	private UserBodyModel body;

	public UserBodyModel getBody() {
		return body;
	}

	public void setBody(UserBodyModel body) {
		this.body = body;
	}

	public class UserBodyModel implements Serializable {

		/**
		 * loginType is a primitive int that reads 0 when never set.
		 */
		private int loginType;
		private AppUserInfo userInfo;

		public int getLoginType() {
			return loginType;
		}

		public void setLoginType(int loginType) {
			this.loginType = loginType;
		}

		public AppUserInfo getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(AppUserInfo userInfo) {
			this.userInfo = userInfo;
		}

	}
}
