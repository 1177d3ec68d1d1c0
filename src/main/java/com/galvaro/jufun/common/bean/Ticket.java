/*
 * Holds a ticket's id, number and status; id and status read 0 and the number null until set, and
 * the setters check nothing.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A ticket of the first API version.
 */
public class Ticket implements Serializable {

	private int id;
	private String ticketNo;
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
