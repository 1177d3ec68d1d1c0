/*
 * Adds share content to BaseModel's response code and message: an id, an int type, title,
 * subtitle, cover URL and link, all plain fields with getters and setters.
 */
package com.galvaro.jufun.common.model;

/**
 * What a share shows: title, subtitle, cover and link.
 */
public class ShareModel extends BaseModel {

	private int id;
	/**
	 * A raw int code with no values defined here; it reads 0 when never set.
	 */
	private int type;
	private String title;
	private String subtitle;
	private String coverUrl;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
