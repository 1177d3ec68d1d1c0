package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Base of the responses that answer with responseCode, responseMsg and body.
 */
public class BaseModel implements Serializable {

	private String responseCode;
	private String responseMsg;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}
}
