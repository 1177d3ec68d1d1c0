/*
 * Realm row keyed by discoverId that caches a list of RealmUserDetailInfo entries for that
 * discover entry; setDataList swaps in a whole new list rather than appending to it.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmExploreUserList extends RealmObject {

	public int getDiscoverId() {
		return discoverId;
	}

	public void setDiscoverId(int discoverId) {
		this.discoverId = discoverId;
	}

	@PrimaryKey
	private int discoverId;

	/**
	 * 当前数据列表
	 */
	private RealmList<RealmUserDetailInfo> dataList;

	public RealmList<RealmUserDetailInfo> getDataList() {
		return dataList;
	}

	public void setDataList(RealmList<RealmUserDetailInfo> dataList) {
		this.dataList = dataList;
	}
}
