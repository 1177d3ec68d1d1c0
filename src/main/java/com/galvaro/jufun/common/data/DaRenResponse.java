/*
 * Pairs a UserBasic with two int counts, partyNum and groupNum, which read 0 until set; the user
 * reference is stored as given and stays null until set.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.bean.UserBasic;
import java.io.Serializable;

/**
 * A talent with his party and group counts.
 */
public class DaRenResponse implements Serializable {

	private UserBasic user;
	private int partyNum;
	private int groupNum;

	public UserBasic getUser() {
		return user;
	}

	public void setUser(UserBasic user) {
		this.user = user;
	}

	public int getPartyNum() {
		return partyNum;
	}

	public void setPartyNum(int partyNum) {
		this.partyNum = partyNum;
	}

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}
}
