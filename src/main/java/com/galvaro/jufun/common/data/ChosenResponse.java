/*
 * Holds an article's id, title and cover through plain accessors; the id reads 0 and the texts
 * null until set.
 */
package com.galvaro.jufun.common.data;

import java.io.Serializable;

/**
 * An article of the first API version.
 */
public class ChosenResponse implements Serializable {

	private int id;
	private String title;
	private String cover;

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

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}
}
