/*
 * Wraps a response with BaseModel's code and message plus a body giving an order's id, order
 * number and total price as a string.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of a coupon order.
 */
public class TandianCouponAddModel extends BaseModel {

	private TandianCouponAddBody body;

	public TandianCouponAddBody getBody() {
		return body;
	}

	public void setBody(TandianCouponAddBody body) {
		this.body = body;
	}

	/**
	 * A non-static inner class, so each body holds a reference to its enclosing model, and direct
	 * creation needs model.new TandianCouponAddBody().
	 */
	public class TandianCouponAddBody implements Serializable {

		private int orderId;
		private String orderNo;
		private String totalPrice;

		public int getOrderId() {
			return orderId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public String getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}
	}
}
