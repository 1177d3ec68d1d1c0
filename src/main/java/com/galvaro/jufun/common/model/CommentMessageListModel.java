/*
 * Wraps a list of CommentMessageInfo as body; the getter returns the stored list itself, which is
 * null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class CommentMessageListModel extends BaseModel {
	
	private List<CommentMessageInfo> body;

	public List<CommentMessageInfo> getBody() {
		return body;
	}

	public void setBody(List<CommentMessageInfo> body) {
		this.body = body;
	}

}
