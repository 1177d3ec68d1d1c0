package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A party category tag of the search and hall filters.
 */
public class PartyCategoryTagInfo implements Serializable {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
