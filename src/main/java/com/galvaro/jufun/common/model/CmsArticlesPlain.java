/*
 * Holds one article as AppWidget embeds it: id, title, subtitle, cover and H5 link, plus the
 * editor's id, name and avatar, all behind plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * An article shown in a home-page widget.
 */
public class CmsArticlesPlain implements Serializable {

	private int id;
	private String title;
	private String subtitle;
	private String coverUrl;
	/**
	 * The H5 link is stored as given; nothing here checks or builds the URL.
	 */
	private String h5Url;
	/**
	 * The editor fields are stored flat rather than pointing to a separate editor object; editorId
	 * defaults to 0 when unset.
	 */
	private int editorId;
	private String editorName;
	private String editorAvatar;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	public int getEditorId() {
		return editorId;
	}

	public void setEditorId(int editorId) {
		this.editorId = editorId;
	}

	public String getEditorName() {
		return editorName;
	}

	public void setEditorName(String editorName) {
		this.editorName = editorName;
	}

	public String getEditorAvatar() {
		return editorAvatar;
	}

	public void setEditorAvatar(String editorAvatar) {
		this.editorAvatar = editorAvatar;
	}
}
