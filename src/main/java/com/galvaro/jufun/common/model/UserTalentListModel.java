/*
 * Wraps a list of AppUserTalent in a package-access body, null until setBody is called.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class UserTalentListModel extends BaseModel {
	List<AppUserTalent> body;

	public List<AppUserTalent> getBody() {
		return body;
	}

	public void setBody(List<AppUserTalent> body) {
		this.body = body;
	}

}
