/*
 * Plain holder for one conversation's id, name, cover, time and party, set and read through
 * accessors with no checks; the party reference is stored as given, not copied.
 */
package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A chat conversation (group or single) of the message tab.
 */
public class ChatGroupBean implements Serializable {

	private String outGroupId;
	private String name;
	private String cover;
	private String addTime;
	private PartyBasic party;

	public String getOutGroupId() {
		return outGroupId;
	}

	public void setOutGroupId(String outGroupId) {
		this.outGroupId = outGroupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public PartyBasic getParty() {
		return party;
	}

	public void setParty(PartyBasic party) {
		this.party = party;
	}

	@Override
	public String toString() {
		// Leaves out cover and party, so two beans that differ only in those fields print the same
		// text.
		return "ChatGroupBean [outGroupId=" + outGroupId + ", name=" + name + ", addTime=" + addTime + "]";
	}
}
