/*
 * Holds two follow counts, fansNumber and attentionNumber, as ints that read 0 until set; the
 * setters store any value, negatives included.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Follow counts of a user.
 */
public class AppUserCounter implements Serializable {

	private int fansNumber;
	private int attentionNumber;

	public int getFansNumber() {
		return fansNumber;
	}

	public void setFansNumber(int fansNumber) {
		this.fansNumber = fansNumber;
	}

	public int getAttentionNumber() {
		return attentionNumber;
	}

	public void setAttentionNumber(int attentionNumber) {
		this.attentionNumber = attentionNumber;
	}
}
