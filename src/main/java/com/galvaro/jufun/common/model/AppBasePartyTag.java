package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A party type tab of the home page: an {@link IDNameModel}
 * (id and name) with whether it is shown.
 */
public class AppBasePartyTag extends IDNameModel {

	private int isShow;

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
}
