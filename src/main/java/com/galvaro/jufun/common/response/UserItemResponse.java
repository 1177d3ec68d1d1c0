/*
 * Response envelope from BaseEntity whose info field carries a UserInfoResonse.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;

public class UserItemResponse extends BaseEntity {

	private UserInfoResonse info;

	public UserInfoResonse getInfo() {
		return info;
	}

	public void setInfo(UserInfoResonse info) {
		this.info = info;
	}
}
