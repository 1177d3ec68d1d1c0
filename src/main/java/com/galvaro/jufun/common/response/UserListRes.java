package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the first API version's user lists.
 */
public class UserListRes extends BaseEntity {

	private List<UserRow> info;

	public List<UserRow> getInfo() {
		return info;
	}

	public void setInfo(List<UserRow> info) {
		this.info = info;
	}

	public static class UserRow implements Serializable {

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
}
