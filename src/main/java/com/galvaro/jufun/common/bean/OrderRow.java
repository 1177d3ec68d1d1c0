/*
 * Holds an order's id and status as plain ints that read 0 until set; the setters accept any
 * status value.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * An order of the first API version.
 */
public class OrderRow implements Serializable {

	private int id;
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
