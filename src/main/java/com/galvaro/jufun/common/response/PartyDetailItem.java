/*
 * Wraps a single PartyDetail one level deeper than PartyDetailRes does, under the field item.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.bean.PartyDetail;

public class PartyDetailItem {

	PartyDetail item;

	public PartyDetail getItem() {
		return item;
	}

	public void setItem(PartyDetail item) {
		this.item = item;
	}
}
