package com.galvaro.jufun.common.model;

/**
 * Base types of a party (AppBasePartyType ids, compared with getAppBasePartyTypeId() and
 * getPartyType().getId()).
 */
public enum EnumPartyType {
	USER_PARTY(Integer.valueOf(1), "用户活动"), // 用户活动
	BUSINESS_PARTY(Integer.valueOf(2), "商家活动"), // 商家活动
	OFFICIAL_PARTY(Integer.valueOf(3), "官方活动"), // 官方活动
	THIRD_PARTY(Integer.valueOf(4), "第三方活动"), // 第三方活动
	RECOMMEND_PARTY(Integer.valueOf(5), "推荐活动"); // 推荐活动

	public int KEY;
	public String VALUE;

	EnumPartyType(Integer KEY, String VALUE) {
		this.KEY = KEY;
		this.VALUE = VALUE;
	}

	@Override
	public String toString() {
		return KEY + "_" + VALUE;
	}
}
