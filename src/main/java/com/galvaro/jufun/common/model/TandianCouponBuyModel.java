/*
 * Wraps one CouponBuyDetailVO as body, which stays null until setBody is called.
 */
package com.galvaro.jufun.common.model;

/**
 * 优惠券购买详情
 */
public class TandianCouponBuyModel extends BaseModel {
	private CouponBuyDetailVO body;

	public CouponBuyDetailVO getBody() {
		return body;
	}

	public void setBody(CouponBuyDetailVO body) {
		this.body = body;
	}
	
}
