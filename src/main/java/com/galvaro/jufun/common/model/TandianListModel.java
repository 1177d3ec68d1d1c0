/*
 * Wraps a TandianListBody body with two lists: bannerList of AppBasePartyAdvert and storeList of
 * BizStoreIndexVO.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

/**
 * 店铺列表返回Model
 */
public class TandianListModel extends BaseModel {

	private TandianListBody body;

	public TandianListBody getBody() {
		return body;
	}

	public void setBody(TandianListBody body) {
		this.body = body;
	}

	/**
	 * Being a non-static inner class, each instance needs an enclosing TandianListModel, and
	 * either list stays null when not set.
	 */
	public class TandianListBody {
		private List<AppBasePartyAdvert> bannerList;
		private List<BizStoreIndexVO> storeList;

		public List<AppBasePartyAdvert> getBannerList() {
			return bannerList;
		}

		public void setBannerList(List<AppBasePartyAdvert> bannerList) {
			this.bannerList = bannerList;
		}

		public List<BizStoreIndexVO> getStoreList() {
			return storeList;
		}

		public void setStoreList(List<BizStoreIndexVO> storeList) {
			this.storeList = storeList;
		}
	}

}
