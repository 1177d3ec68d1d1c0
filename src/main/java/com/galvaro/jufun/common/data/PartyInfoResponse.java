/*
 * Preloaded party payload extending BaseModel and carried as the info field of PartyResponse. It
 * holds darenList, acitivtyList, recommentPartyList, groupPartyList and chosenList, plus a
 * moreDarenUrl string.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.bean.ActivityBean;
import com.galvaro.jufun.common.bean.BaseModel;
import com.galvaro.jufun.common.bean.Party;

import java.util.List;

/**
 * party预加载数据
 * 
 */
public class PartyInfoResponse extends BaseModel {

	/**
	 * Every list starts null and its getter hands back the stored reference, so callers must
	 * null-check it, and edits to the returned list change this object.
	 */
	private List<DaRenResponse> darenList;
	private List<ActivityBean> acitivtyList;
	/**
	 * Both party lists use the PartyInnerResponse wrapper, so each entry's party is reached
	 * through getParty().
	 */
	private List<PartyInnerResponse> recommentPartyList;
	private List<PartyInnerResponse> groupPartyList;
	private List<ChosenResponse> chosenList;

	private String moreDarenUrl;

	public String getMoreDarenUrl() {
		return moreDarenUrl;
	}

	public void setMoreDarenUrl(String moreDarenUrl) {
		this.moreDarenUrl = moreDarenUrl;
	}

	public List<DaRenResponse> getDarenList() {
		return darenList;
	}

	public void setDarenList(List<DaRenResponse> darenList) {
		this.darenList = darenList;
	}

	public List<ActivityBean> getAcitivtyList() {
		return acitivtyList;
	}

	public void setAcitivtyList(List<ActivityBean> acitivtyList) {
		this.acitivtyList = acitivtyList;
	}

	public List<PartyInnerResponse> getRecommentPartyList() {
		return recommentPartyList;
	}

	public void setRecommentPartyList(List<PartyInnerResponse> recommentPartyList) {
		this.recommentPartyList = recommentPartyList;
	}

	public List<PartyInnerResponse> getGroupPartyList() {
		return groupPartyList;
	}

	public void setGroupPartyList(List<PartyInnerResponse> groupPartyList) {
		this.groupPartyList = groupPartyList;
	}

	public List<ChosenResponse> getChosenList() {
		return chosenList;
	}

	public void setChosenList(List<ChosenResponse> chosenList) {
		this.chosenList = chosenList;
	}

	/**
	 * Non-static inner class, so each PartyInnerResponse needs an enclosing PartyInfoResponse; its
	 * party stays null until setParty is called.
	 */
	public class PartyInnerResponse extends BaseModel {

		private Party party;

		public Party getParty() {
			return party;
		}

		public void setParty(Party party) {
			this.party = party;
		}

	}
}
