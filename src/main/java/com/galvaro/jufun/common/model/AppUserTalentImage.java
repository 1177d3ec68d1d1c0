package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A photo of a talent's page.
 */
public class AppUserTalentImage implements Serializable {

	private int id;
	private String imgUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
