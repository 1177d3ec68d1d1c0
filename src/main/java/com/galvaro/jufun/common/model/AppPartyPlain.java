/*
 * Holds one listed party: its id, name, place, price text, and begin and end times, plus its
 * AppTemplate and AppWidget, each held as given through plain accessors.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A party as listed on the home page, with its display template and widget.
 */
public class AppPartyPlain implements Serializable {

	private int id;
	private String name;
	private String placeName;
	/**
	 * The price is display text, so it can be shown as it is but must be parsed before any sum or
	 * comparison.
	 */
	private String displayPrice;
	/**
	 * Times are text; nothing checks their format or order.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * The field and its accessors spell the word template in lowercase, so getApptemplate and
	 * setApptemplate are the names to call.
	 */
	private AppTemplate apptemplate;
	private AppWidget appWidget;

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

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getDisplayPrice() {
		return displayPrice;
	}

	public void setDisplayPrice(String displayPrice) {
		this.displayPrice = displayPrice;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public AppTemplate getApptemplate() {
		return apptemplate;
	}

	public void setApptemplate(AppTemplate apptemplate) {
		this.apptemplate = apptemplate;
	}

	public AppWidget getAppWidget() {
		return appWidget;
	}

	public void setAppWidget(AppWidget appWidget) {
		this.appWidget = appWidget;
	}
}
