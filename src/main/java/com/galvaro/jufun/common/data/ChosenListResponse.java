/*
 * BaseEntity response whose info field wraps a list of ChosenResponse items.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.request.BaseEntity;

import java.util.List;

/**
 * 精选列表
 * 
 */
public class ChosenListResponse extends BaseEntity {

	private ChosenListInfo info;

	public ChosenListInfo getInfo() {
		return info;
	}

	public void setInfo(ChosenListInfo info) {
		this.info = info;
	}

	/**
	 * ChosenListInfo is a non-static inner class, so an instance can only be built with an
	 * enclosing ChosenListResponse.
	 */
	public class ChosenListInfo {
		private List<ChosenResponse> chosenList;

		public List<ChosenResponse> getChosenList() {
			return chosenList;
		}

		public void setChosenList(List<ChosenResponse> chosenList) {
			this.chosenList = chosenList;
		}
	}
}
