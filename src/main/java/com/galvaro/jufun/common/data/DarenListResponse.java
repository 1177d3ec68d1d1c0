/*
 * BaseEntity response whose info field wraps an ArrayList of DaRenResponse items.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.request.BaseEntity;

import java.util.ArrayList;

/**
 * 达人列表
 * 
 */
public class DarenListResponse extends BaseEntity {

	private DarenListInfo info;

	public DarenListInfo getInfo() {
		return info;
	}

	public void setInfo(DarenListInfo info) {
		this.info = info;
	}

	public class DarenListInfo {
		/**
		 * Package-private field with no initializer, so getDarenList returns null until it is set;
		 * DarenListInfo is a non-static inner class and needs an enclosing DarenListResponse.
		 */
		ArrayList<DaRenResponse> darenList;

		public ArrayList<DaRenResponse> getDarenList() {
			return darenList;
		}

		public void setDarenList(ArrayList<DaRenResponse> darenList) {
			this.darenList = darenList;
		}
	}
}
