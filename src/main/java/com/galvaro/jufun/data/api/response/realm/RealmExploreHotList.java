/*
 * Realm row keyed by discoverId that caches the RealmFeed list for a discover page's hot section;
 * it has the same layout as RealmExploreFeedList without the isHot flag.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Description：realm数据库保存的发现页热门信息
 */

public class RealmExploreHotList extends RealmObject {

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
	private RealmList<RealmFeed> dataList;

	public RealmList<RealmFeed> getDataList() {
		return dataList;
	}

	public void setDataList(RealmList<RealmFeed> dataList) {
		this.dataList = dataList;
	}
}
