/*
 * Wraps a UserBodyModel carrying an int loginType and an AppUserInfo.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class UserLoginModel extends BaseModel {
	private UserBodyModel body;

	public UserBodyModel getBody() {
		return body;
	}

	public void setBody(UserBodyModel body) {
		this.body = body;
	}

	/**
	 * This nested UserBodyModel is a separate type from the same-named ones in UserInfoModel and
	 * UserRegisterModel, so they are not interchangeable.
	 */
	public class UserBodyModel implements Serializable {

		/**
		 * loginType reads 0 when never set, and no value range is enforced.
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
