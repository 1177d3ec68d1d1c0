/*
 * Serializable pair of a photo id and its URL from the first API version, with plain getters and
 * setters.
 */
package com.galvaro.jufun.common.response;

import java.io.Serializable;

/**
 * A photo of the first API version.
 */
public class Photo implements Serializable {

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
