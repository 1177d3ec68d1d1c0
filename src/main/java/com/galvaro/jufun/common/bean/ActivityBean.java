/*
 * Holds one home-page campaign's id, cover and share intro through plain accessors; nothing is
 * checked, the id reads 0 and the texts null until set.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A campaign shown on the home page.
 */
public class ActivityBean implements Serializable {

	private int id;
	private String cover;
	private String shareIntro;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getShareIntro() {
		return shareIntro;
	}

	public void setShareIntro(String shareIntro) {
		this.shareIntro = shareIntro;
	}
}
