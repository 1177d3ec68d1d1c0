/*
 * Serializable user of the first API version with an id, a username and an avatar URL; the
 * UserListRes rows reuse these fields by extending it.
 */
package com.galvaro.jufun.common.response;

import java.io.Serializable;

/**
 * A user of the first API version.
 */
public class UserInfoResonse implements Serializable {

	private int id;
	private String username;
	private String avatar;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
