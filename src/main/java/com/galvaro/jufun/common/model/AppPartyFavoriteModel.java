/*
 * Wraps a list of favorites as its body; getBody returns the stored list itself, or null if unset.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class AppPartyFavoriteModel extends BaseModel{
	
	private List<AppPartyFavorite> body;

	public List<AppPartyFavorite> getBody() {
		return body;
	}

	public void setBody(List<AppPartyFavorite> body) {
		this.body = body;
	}
}
