/*
 * Wraps one PointInfo as body, null until setBody is called.
 */
package com.galvaro.jufun.common.model;

public class PointAddLoginModel extends BaseModel {
    private PointInfo body;

	public PointInfo getBody() {
		return body;
	}

	public void setBody(PointInfo body) {
		this.body = body;
	}

}
