/*
 * Holds a shop owner's id, cover image URL and real name, together with one BizPhysicalStore
 * object, through plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A shop owner with his store.
 */
public class BizUser implements Serializable {

	private int id;
	private String coverUrl;
	private String realName;
	/**
	 * Null until setBizPhysicalStore runs; the getter returns the very object stored.
	 */
	private BizPhysicalStore bizPhysicalStore;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public BizPhysicalStore getBizPhysicalStore() {
		return bizPhysicalStore;
	}

	public void setBizPhysicalStore(BizPhysicalStore bizPhysicalStore) {
		this.bizPhysicalStore = bizPhysicalStore;
	}
}
