/*
 * Wraps a UserPhotoListBody with a list of AppUserPhoto and an int totalNumber.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

/**
 * 用户主页 相册 列表
 */
public class UserHomePhotoListModel extends BaseModel {

	UserPhotoListBody body;

	public UserPhotoListBody getBody() {
		return body;
	}

	public void setBody(UserPhotoListBody body) {
		this.body = body;
	}

	public class UserPhotoListBody {

		List<AppUserPhoto> userPhotoList;

		/**
		 * totalNumber is stored apart from userPhotoList, reads 0 when unset, and need not equal
		 * the list size.
		 */
		int totalNumber;

		public List<AppUserPhoto> getUserPhotoList() {
			return userPhotoList;
		}

		public void setUserPhotoList(List<AppUserPhoto> userPhotoList) {
			this.userPhotoList = userPhotoList;
		}

		public int getTotalNumber() {
			return totalNumber;
		}

		public void setTotalNumber(int totalNumber) {
			this.totalNumber = totalNumber;
		}

	}

}
