package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A reason to choose when cancelling an order: an {@link IDNameModel}
 * (id and name) with whether it is picked.
 */
public class AppBasePartyReasonTag extends IDNameModel {

	private boolean clicked;

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
