package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A party reference (id).
 */
public class PartyBasic implements Serializable {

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
