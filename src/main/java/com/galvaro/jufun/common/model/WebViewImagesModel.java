package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pictures of a detail page and the one tapped, as the page script sends them.
 */
public class WebViewImagesModel implements Serializable {

	private int index;
	private ArrayList<String> images;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
}
