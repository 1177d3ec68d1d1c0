/*
 * Holds one feed article: its id, cover, page link, title and subtitle, tag, and author, through
 * plain accessors.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * An article of the "chosen" (find) feed.
 */
public class AppArticlesInfo implements Serializable {

	/**
	 * A boxed Integer, so it is null until set, and unboxing it into an int at that point throws
	 * NullPointerException.
	 */
	private Integer id;
	private String coverUrl;
	/**
	 * The page link is plain text and is not checked as a URL.
	 */
	private String h5url;
	private String title;
	private String subtitle;
	private String tagName;
	/**
	 * The author object and cmsAuthorInfoId are separate fields; nothing here keeps the two in
	 * step, and the object stays null until set while the id reads 0.
	 */
	private ChosenAuthorModel cmsAuthorInfo;
	private int cmsAuthorInfoId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getH5url() {
		return h5url;
	}

	public void setH5url(String h5url) {
		this.h5url = h5url;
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

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public ChosenAuthorModel getCmsAuthorInfo() {
		return cmsAuthorInfo;
	}

	public void setCmsAuthorInfo(ChosenAuthorModel cmsAuthorInfo) {
		this.cmsAuthorInfo = cmsAuthorInfo;
	}

	public int getCmsAuthorInfoId() {
		return cmsAuthorInfoId;
	}

	public void setCmsAuthorInfoId(int cmsAuthorInfoId) {
		this.cmsAuthorInfoId = cmsAuthorInfoId;
	}
}
