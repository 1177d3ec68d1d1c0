/*
 * Wraps a UserBodyModel that pairs an AppUserInfo with an int isAttention.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

public class UserInfoModel extends BaseModel {
	private UserBodyModel body;

	public UserBodyModel getBody() {
		return body;
	}

	public void setBody(UserBodyModel body) {
		this.body = body;
	}

	public class UserBodyModel implements Serializable {

		private AppUserInfo userInfo;
		
		/**
		 * isAttention is a primitive int, so it is 0 when never set, and no range is checked here.
		 */
		private int isAttention;

		public AppUserInfo getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(AppUserInfo userInfo) {
			this.userInfo = userInfo;
		}

		public int getIsAttention() {
			return isAttention;
		}

		public void setIsAttention(int isAttention) {
			this.isAttention = isAttention;
		}
	}
}
