/*
 * Realm row keyed by discoverId that caches a list of RealmFollowHistory entries; it has the same
 * layout as the feed, hot and user list classes but holds follow-history items.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmExploreHistoryList extends RealmObject {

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
	private RealmList<RealmFollowHistory> dataList;

	public RealmList<RealmFollowHistory> getDataList() {
		return dataList;
	}

	public void setDataList(RealmList<RealmFollowHistory> dataList) {
		this.dataList = dataList;
	}
}
