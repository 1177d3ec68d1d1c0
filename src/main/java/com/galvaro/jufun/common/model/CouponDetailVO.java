package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * The detail of a coupon.
 */
public class CouponDetailVO implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	private String beginTime;
	private Double needPrice;
	private Double oldPrice;
	private String specialNote;
	private String otherNote;
	private String useNote;
	private Integer isContent;
	private String content;
	private int buyStatus;
	private int orderId;
	private String bizCoverUrl;
	private String bizUserName;
	private String h5Url;
	private String useBeginTime;
	private String useEndTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public Double getNeedPrice() {
		return needPrice;
	}

	public void setNeedPrice(Double needPrice) {
		this.needPrice = needPrice;
	}

	public Double getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(Double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getSpecialNote() {
		return specialNote;
	}

	public void setSpecialNote(String specialNote) {
		this.specialNote = specialNote;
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

	public String getUseBeginTime() {
		return useBeginTime;
	}

	public void setUseBeginTime(String useBeginTime) {
		this.useBeginTime = useBeginTime;
	}

	public String getUseEndTime() {
		return useEndTime;
	}

	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}
}
