/*
 * Realm row keyed by discoverId that caches a RealmFeed list for one discover entry, along with an
 * isHot flag; setDataList replaces the whole list rather than adding to it.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmExploreFeedList extends RealmObject {

	public int getDiscoverId() {
		return discoverId;
	}

	public void setDiscoverId(int discoverId) {
		this.discoverId = discoverId;
	}

	@PrimaryKey
	private int discoverId;
	/**
	 * Stays false until setHot is called.
	 */
	private boolean isHot;
	/**
	 * 当前数据列表
	 */
	private RealmList<RealmFeed> dataList;

	public RealmList<RealmFeed> getDataList() {
		return dataList;
	}

	public void setDataList(RealmList<RealmFeed> dataList) {
		this.dataList = dataList;
	}

	public boolean isHot() {
		return isHot;
	}

	public void setHot(boolean hot) {
		isHot = hot;
	}
}
