package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A user in party lists.
 */
public class UserBasic implements Serializable {

	private int id;
	private String username;
	private String avatar;
	private String smallAvatar;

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

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
	}
}
