/*
 * Wraps one CouponOrderDetailVO as body, stored and returned as given, and null until set.
 */
package com.galvaro.jufun.common.model;

/**
 * 订单详情bean
 */
public class TandianCouponOrderDetailModel extends BaseModel {
	private CouponOrderDetailVO body;

	public CouponOrderDetailVO getBody() {
		return body;
	}

	public void setBody(CouponOrderDetailVO body) {
		this.body = body;
	}
	
}
