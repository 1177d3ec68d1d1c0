/*
 * Describes one shop coupon as listed: id, name, cover image, a special note, two prices and a
 * usage window given as strings. CouponDetailVO extends it with detail fields.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A coupon of a shop, as listed on the shop page.
 */
public class BizCouponBasicInfo implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	private String specialNote;
	/**
	 * The prices are Double objects, so they may be null when unset and need a null check before
	 * unboxing into arithmetic.
	 */
	private Double needPrice;
	private Double oldPrice;
	/**
	 * Begin and end times are plain strings; no parsing or ordering check happens here.
	 */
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

	public String getSpecialNote() {
		return specialNote;
	}

	public void setSpecialNote(String specialNote) {
		this.specialNote = specialNote;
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
