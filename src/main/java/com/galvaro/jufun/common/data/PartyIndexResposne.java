/*
 * BaseEntity response whose info field groups one AppPartyOrder, one PartyInfo and a list of tags
 * typed as PartyEvaluationResposne.IDNameModel, all null until set.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.BaseEntity;

import java.util.List;

/**
 * partyInfo
 * 
 */
public class PartyIndexResposne extends BaseEntity {

	private PartyIndexInfo info;

	public PartyIndexInfo getInfo() {
		return info;
	}

	public void setInfo(PartyIndexInfo info) {
		this.info = info;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing PartyIndexResposne; the getters
	 * return the stored references, so changing a returned list changes this object.
	 */
	public class PartyIndexInfo {
		private AppPartyOrder order;
		private List<PartyEvaluationResposne.IDNameModel> tagList;
		private PartyInfo party;

		public AppPartyOrder getOrder() {
			return order;
		}

		public void setOrder(AppPartyOrder order) {
			this.order = order;
		}

		public List<PartyEvaluationResposne.IDNameModel> getTagList() {
			return tagList;
		}

		public void setTagList(List<PartyEvaluationResposne.IDNameModel> tagList) {
			this.tagList = tagList;
		}

		public PartyInfo getParty() {
			return party;
		}

		public void setParty(PartyInfo party) {
			this.party = party;
		}

	}
}
