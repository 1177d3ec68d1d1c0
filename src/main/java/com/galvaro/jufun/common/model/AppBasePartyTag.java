package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A party type tab of the home page.
 */
public class AppBasePartyTag implements Serializable {

	private int id;
	private String name;
	private int isShow;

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

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
}
