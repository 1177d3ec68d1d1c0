/*
 * Wraps a list of PartyOrderRow in a package-access body field, returned by reference and null
 * until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserOrderListModel extends BaseModel {
	List<PartyOrderRow> body;

	public List<PartyOrderRow> getBody() {
		return body;
	}

	public void setBody(List<PartyOrderRow> body) {
		this.body = body;
	}
	
	

}
