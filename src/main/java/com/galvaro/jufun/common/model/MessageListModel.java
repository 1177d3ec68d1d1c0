/*
 * Wraps a list of MessageInfo as body; the stored list is returned as-is and is null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class MessageListModel extends BaseModel {
	
	private List<MessageInfo> body;

	public List<MessageInfo> getBody() {
		return body;
	}

	public void setBody(List<MessageInfo> body) {
		this.body = body;
	}

}
