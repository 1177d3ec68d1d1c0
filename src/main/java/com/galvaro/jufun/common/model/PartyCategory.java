/*
 * Holds a party category's id and name with a list of PartyImage covers.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A party category with its cover pictures.
 */
public class PartyCategory implements Serializable {

	private int id;
	private String name;
	/**
	 * Stored and returned by reference and null until set, so callers share one list.
	 */
	private List<PartyImage> coverList;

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

	public List<PartyImage> getCoverList() {
		return coverList;
	}

	public void setCoverList(List<PartyImage> coverList) {
		this.coverList = coverList;
	}
}
