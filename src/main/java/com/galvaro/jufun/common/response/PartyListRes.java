/*
 * Maps the first API version's party-list reply: BaseEntity supplies code and msg, info wraps the
 * list, and each row pairs its own id with a Party object.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.bean.Party;
import com.galvaro.jufun.common.request.BaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the first API version's party lists.
 */
public class PartyListRes extends BaseEntity {

	private PartyListInfo info;

	public PartyListInfo getInfo() {
		return info;
	}

	public void setInfo(PartyListInfo info) {
		this.info = info;
	}

	public static class PartyListInfo implements Serializable {

		private List<PartyRow> list;

		public List<PartyRow> getList() {
			return list;
		}

		public void setList(List<PartyRow> list) {
			this.list = list;
		}
	}

	/**
	 * Each row keeps its own id next to the nested Party, so the row id and the party object are
	 * read separately.
	 */
	public static class PartyRow implements Serializable {

		private int id;
		private Party party;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public Party getParty() {
			return party;
		}

		public void setParty(Party party) {
			this.party = party;
		}
	}
}
