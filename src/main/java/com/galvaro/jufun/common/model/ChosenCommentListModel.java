/*
 * Holds a list of article comments as body.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class ChosenCommentListModel extends BaseModel {

	/**
	 * The field is public as well as exposed through the accessors, so callers may read or replace
	 * it directly.
	 */
	public List<ChosenArticlesCommentModel> body;

	public List<ChosenArticlesCommentModel> getBody() {
		return body;
	}

	public void setBody(List<ChosenArticlesCommentModel> body) {
		this.body = body;
	}

}
