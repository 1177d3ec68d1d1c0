/*
 * Holds a favorite entry's id and type with a PartyInfo and a BizUser; both objects are stored as
 * given, and nothing here checks which of them is set for a given type.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A "want to go" entry: a party or a shop.
 */
public class AppPartyFavorite implements Serializable {

	private int id;
	/**
	 * An int that reads 0 until set; its values are not checked.
	 */
	private int type;
	private PartyInfo appPartyInfo;
	private BizUser bizUser;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public PartyInfo getAppPartyInfo() {
		return appPartyInfo;
	}

	public void setAppPartyInfo(PartyInfo appPartyInfo) {
		this.appPartyInfo = appPartyInfo;
	}

	public BizUser getBizUser() {
		return bizUser;
	}

	public void setBizUser(BizUser bizUser) {
		this.bizUser = bizUser;
	}
}
