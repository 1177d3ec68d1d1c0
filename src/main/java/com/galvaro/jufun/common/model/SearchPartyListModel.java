/*
 * Wraps a PartyBodyModel body carrying a list of AppPartyPlain, a list of AppUserInfo, a count for
 * each list and a requestDate string.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class SearchPartyListModel extends BaseModel {
	private PartyBodyModel body;

	public PartyBodyModel getBody() {
		return body;
	}

	public void setBody(PartyBodyModel body) {
		this.body = body;
	}

	/**
	 * Being a non-static inner class, PartyBodyModel needs an enclosing SearchPartyListModel
	 * instance to be created.
	 */
	public class PartyBodyModel {
		private List<AppPartyPlain> partyList;
		private List<AppUserInfo> searchUserList;
		/**
		 * The counts are boxed and stored apart from the lists, so they may be null and need not
		 * equal the list sizes.
		 */
		private Integer partyCount;
		private Integer searchUserCount;
		private String requestDate;

		public List<AppPartyPlain> getPartyList() {
			return partyList;
		}

		public void setPartyList(List<AppPartyPlain> partyList) {
			this.partyList = partyList;
		}

		public List<AppUserInfo> getSearchUserList() {
			return searchUserList;
		}

		public void setSearchUserList(List<AppUserInfo> searchUserList) {
			this.searchUserList = searchUserList;
		}

		public Integer getPartyCount() {
			return partyCount;
		}

		public void setPartyCount(Integer partyCount) {
			this.partyCount = partyCount;
		}

		public Integer getSearchUserCount() {
			return searchUserCount;
		}

		public void setSearchUserCount(Integer searchUserCount) {
			this.searchUserCount = searchUserCount;
		}

		public String getRequestDate() {
			return requestDate;
		}

		public void setRequestDate(String requestDate) {
			this.requestDate = requestDate;
		}

	}
}
