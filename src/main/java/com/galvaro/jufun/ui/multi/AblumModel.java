/*
 * Holds one album of device pictures: its name, a picture count, a recent string, and its pictures
 * as Image objects. It is Serializable so it can travel, with its photo list, through Intent or
 * Bundle extras.
 */
package com.galvaro.jufun.ui.multi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An album (folder) of device pictures.
 */
public class AblumModel implements Serializable {

	private String name;
	private int count;
	private String recent;
	private ArrayList<Image> photos;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getRecent() {
		return recent;
	}

	public void setRecent(String recent) {
		this.recent = recent;
	}

	public ArrayList<Image> getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList<Image> photos) {
		this.photos = photos;
	}

	public AblumModel(String name, int count, String recent) {
		this.name = name;
		this.count = count;
		this.recent = recent;
	}

	/**
	 * The count is stored apart from photos, so adding pictures does not change it; callers raise
	 * it here one at a time.
	 */
	public void increaseCount() {
		count++;
	}
}
