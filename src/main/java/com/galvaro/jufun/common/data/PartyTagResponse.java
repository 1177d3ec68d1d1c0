package com.galvaro.jufun.common.data;

import java.io.Serializable;

/**
 * A party tag of the first API version.
 */
public class PartyTagResponse implements Serializable {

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
