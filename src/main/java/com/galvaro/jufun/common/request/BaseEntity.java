package com.galvaro.jufun.common.request;

import java.io.Serializable;

/**
 * Base of the responses that answer with code, msg and info; a positive code is a success.
 */
public class BaseEntity implements Serializable {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
