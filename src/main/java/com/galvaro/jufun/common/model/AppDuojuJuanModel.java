/*
 * Wraps a list of party orders as its body; getBody returns null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class AppDuojuJuanModel extends BaseModel{
	
	private List<AppPartyOrder> body;

	public List<AppPartyOrder> getBody() {
		return body;
	}

	public void setBody(List<AppPartyOrder> body) {
		this.body = body;
	}
}
