/*
 * Plain data holder extending BaseEntity that pairs a Party with five int flags and an order
 * number; every field is read and written only through its getter and setter, with no checks.
 */
package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.common.request.BaseEntity;

/**
 * partyDetai
 * 
 */
public class PartyDetail extends BaseEntity {
	/**
	 * All five int flags start at 0 and accept any int, since no range is enforced here.
	 */
	private int audit;
	private int hasFollow;
	private int isFavorite;
	private int isGood;
	private int isShow;
	private String orderNo;
	/**
	 * Null until setParty is called, so callers must check it before reading party fields.
	 */
	private Party party;

	public int getHasFollow() {
		return hasFollow;
	}

	public void setHasFollow(int hasFollow) {
		this.hasFollow = hasFollow;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public Party getParty() {
		return party;
	}

	public void setParty(Party party) {
		this.party = party;
	}

	public int getIsGood() {
		return isGood;
	}

	public void setIsGood(int isGood) {
		this.isGood = isGood;
	}

	public int getAudit() {
		return audit;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
