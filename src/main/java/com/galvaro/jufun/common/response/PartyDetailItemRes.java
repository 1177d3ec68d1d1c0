/*
 * Response envelope from BaseEntity whose info carries a PartyDetailItem, so the PartyDetail sits
 * at info.item.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;

public class PartyDetailItemRes extends BaseEntity {

	PartyDetailItem info;

	public PartyDetailItem getInfo() {
		return info;
	}

	public void setInfo(PartyDetailItem info) {
		this.info = info;
	}
}
