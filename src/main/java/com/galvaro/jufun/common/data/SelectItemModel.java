package com.galvaro.jufun.common.data;

import java.io.Serializable;

/**
 * A cell of the evaluation picture grid: a local picture path with resId 1, or the add-picture cell (empty path, resId 0).
 */
public class SelectItemModel implements Serializable {

	private String imgUrl;
	private int resId;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public SelectItemModel(String imgUrl, int resId) {
		this.resId = resId;
		this.imgUrl = imgUrl;
	}
}
