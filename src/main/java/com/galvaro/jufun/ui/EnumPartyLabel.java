package com.galvaro.jufun.ui;

/**
 * The label (badge) of a party in lists and on the map; NULL_PARTY shows none.
 */
public enum EnumPartyLabel {
	NULL_PARTY(Integer.valueOf(0), "无"), // 无标签
	OFFICIAL_PARTY(Integer.valueOf(1), "官方"), // 官方
	BUSINESS_PARTY(Integer.valueOf(2), "认证"), // 认证
	RECOMMEND_PARTY(Integer.valueOf(3), "推荐"); // 推荐

	public int KEY;
	public String VALUE;

	EnumPartyLabel(Integer KEY, String VALUE) {
		this.KEY = KEY;
		this.VALUE = VALUE;
	}

	@Override
	public String toString() {
		return KEY + "_" + VALUE;
	}
}
