/*
 * Extends the listed shop coupon with fields for its detail view: a begin time, other and usage
 * notes, a content flag and content, the user's buy status and order id, and the shop's cover,
 * name and H5 link. It inherits id, name, cover, prices and usage window from BizCouponBasicInfo.
 */
package com.galvaro.jufun.common.model;

/**
 * The detail of a coupon: the coupon as listed on the shop page ({@link BizCouponBasicInfo})
 * with its notes, content and the user's buy status.
 */
public class CouponDetailVO extends BizCouponBasicInfo {

	private String beginTime;
	private String otherNote;
	private String useNote;
	/**
	 * An Integer that may be null, unlike buyStatus and orderId, which read 0 when unset.
	 */
	private Integer isContent;
	private String content;
	private int buyStatus;
	/**
	 * orderId is a plain int, so a detail with no order set carries 0 here.
	 */
	private int orderId;
	private String bizCoverUrl;
	private String bizUserName;
	private String h5Url;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getOtherNote() {
		return otherNote;
	}

	public void setOtherNote(String otherNote) {
		this.otherNote = otherNote;
	}

	public String getUseNote() {
		return useNote;
	}

	public void setUseNote(String useNote) {
		this.useNote = useNote;
	}

	public Integer getIsContent() {
		return isContent;
	}

	public void setIsContent(Integer isContent) {
		this.isContent = isContent;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getBuyStatus() {
		return buyStatus;
	}

	public void setBuyStatus(int buyStatus) {
		this.buyStatus = buyStatus;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getBizCoverUrl() {
		return bizCoverUrl;
	}

	public void setBizCoverUrl(String bizCoverUrl) {
		this.bizCoverUrl = bizCoverUrl;
	}

	public String getBizUserName() {
		return bizUserName;
	}

	public void setBizUserName(String bizUserName) {
		this.bizUserName = bizUserName;
	}

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}
}
