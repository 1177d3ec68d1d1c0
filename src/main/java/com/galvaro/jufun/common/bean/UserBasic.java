package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.common.response.UserInfoResonse;

/**
 * A user in party lists: a {@link UserInfoResonse} with a small avatar.
 */
public class UserBasic extends UserInfoResonse {

	private String smallAvatar;

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
	}
}
