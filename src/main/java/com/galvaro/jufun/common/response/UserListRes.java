package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;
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

	/** A row of the list: the same fields as {@link UserInfoResonse}. */
	public static class UserRow extends UserInfoResonse {
	}
}
