/*
 * Holds one name and one text value; both stay null after the empty constructor until they are
 * set.
 */
package com.galvaro.jufun.common.bean;

/**
 * One intent extra (name and text value) for BaseActivity.skipPage.
 */
public class KeyValuePair {

	/**
	 * Neither equals nor hashCode is overridden, so two pairs with the same text still compare as
	 * different.
	 */
	private String key;
	private String value;

	public KeyValuePair() {
	}

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
