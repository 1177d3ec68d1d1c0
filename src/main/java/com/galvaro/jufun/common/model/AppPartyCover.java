package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A cover picture of a party.
 */
public class AppPartyCover implements Serializable {

	private int id;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
