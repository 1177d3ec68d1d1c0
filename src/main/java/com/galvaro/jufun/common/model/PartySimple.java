/*
 * Holds the four fields AppWidget lists for each party: id, name, cover image URL and H5 link,
 * with plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A party shown in a home-page widget.
 */
public class PartySimple implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	/**
	 * Stored as given; nothing here checks the link.
	 */
	private String h5Url;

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

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}
}
