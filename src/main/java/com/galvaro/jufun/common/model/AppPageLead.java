/*
 * Holds the start page's picture, link, creation time, jump and type flags, and share picture and
 * text, through plain accessors.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * The start-up (lead) page: a picture or GIF with an optional link.
 */
public class AppPageLead implements Serializable {

	private int id;
	private String photo;
	/**
	 * The link is plain text and may be null; nothing here ties it to isJump.
	 */
	private String url;
	private String createTime;
	/**
	 * isJump, urlType and sourceType are ints that read 0 until set; this class gives them no
	 * fixed meaning, so any check on them is made by the caller.
	 */
	private int isJump;
	private int urlType;
	/**
	 * The share picture and intro are set independently of photo and may differ from it.
	 */
	private String shareImg;
	private String shareIntro;
	private int sourceType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getIsJump() {
		return isJump;
	}

	public void setIsJump(int isJump) {
		this.isJump = isJump;
	}

	public int getUrlType() {
		return urlType;
	}

	public void setUrlType(int urlType) {
		this.urlType = urlType;
	}

	public String getShareImg() {
		return shareImg;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public String getShareIntro() {
		return shareIntro;
	}

	public void setShareIntro(String shareIntro) {
		this.shareIntro = shareIntro;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
}
