/*
 * Wraps a list of PartyRateType, stored and returned by reference, and null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyRateTypeListModel extends BaseModel {
	private List<PartyRateType> appPartyRateTypeList;
	

	public List<PartyRateType> getAppPartyRateTypeList() {
		return appPartyRateTypeList;
	}

	public void setAppPartyRateTypeList(List<PartyRateType> appPartyRateTypeList) {
		this.appPartyRateTypeList = appPartyRateTypeList;
	}
		
}
