/*
 * Holds one tag's id and name with an int count, num, behind plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * An evaluation tag of parties with its count.
 */
public class PartyRateType implements Serializable {

	private int id;
	private String name;
	/**
	 * Defaults to 0 when unset; nothing here bounds it.
	 */
	private int num;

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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
