/*
 * Wraps exactly one ChosenArticlesCommentModel as its body, with a plain getter and setter.
 */
package com.galvaro.jufun.common.model;

public class ChosenItemCommentModel extends BaseModel {
	
	private ChosenArticlesCommentModel body;

	public ChosenArticlesCommentModel getBody() {
		return body;
	}

	public void setBody(ChosenArticlesCommentModel body) {
		this.body = body;
	}

}
