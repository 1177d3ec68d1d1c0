package com.galvaro.jufun.common.model;

import java.util.List;

public class NearbyPartyListModel extends BaseModel{
	
	/**
	 * Null until set, which is not the same as an empty list.
	 */
	private List<AppPartyInfoPojo> body;

	public List<AppPartyInfoPojo> getBody() {
		return body;
	}

	public void setBody(List<AppPartyInfoPojo> body) {
		this.body = body;
	}

}
