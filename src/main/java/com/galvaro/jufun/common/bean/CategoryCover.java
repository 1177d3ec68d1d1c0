package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A cover picture of a category.
 */
public class CategoryCover implements Serializable {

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
