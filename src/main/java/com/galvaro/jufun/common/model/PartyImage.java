package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A picture of a party.
 */
public class PartyImage implements Serializable {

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
