/*
 * Wraps one CouponDetailVO as body, null until setBody is called.
 */
package com.galvaro.jufun.common.model;

/**
 * 票券详情bean
 */
public class TandianTicketDetailModel extends BaseModel {
	private CouponDetailVO body;

	public CouponDetailVO getBody() {
		return body;
	}

	public void setBody(CouponDetailVO body) {
		this.body = body;
	}

}
