package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A reason to choose when cancelling an order.
 */
public class AppBasePartyReasonTag implements Serializable {

	private int id;
	private String name;
	private boolean clicked;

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

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
