/*
 * Wraps a SearchUserModel body holding a list of AppUserInfo and its count.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class SearchUserListModel extends BaseModel {
	private SearchUserModel body;

	public SearchUserModel getBody() {
		return body;
	}

	public void setBody(SearchUserModel body) {
		this.body = body;
	}

	/**
	 * This body also extends BaseModel and, as a non-static inner class, needs an enclosing
	 * SearchUserListModel to be created; searchUserCount is set on its own and need not match the
	 * list size.
	 */
	public class SearchUserModel extends BaseModel {
		private List<AppUserInfo> searchUser;
		private Integer searchUserCount;

		public List<AppUserInfo> getSearchUser() {
			return searchUser;
		}

		public void setSearchUser(List<AppUserInfo> searchUser) {
			this.searchUser = searchUser;
		}

		public Integer getSearchUserCount() {
			return searchUserCount;
		}

		public void setSearchUserCount(Integer searchUserCount) {
			this.searchUserCount = searchUserCount;
		}

	}
}
