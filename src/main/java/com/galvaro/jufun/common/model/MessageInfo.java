/*
 * Holds one system message: an id, a category id and a target id, the message text, an int status
 * and a creation time string, behind plain getters and setters.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A system message.
 */
public class MessageInfo implements Serializable {

	private int id;
	private int categoryId;
	private int targetId;
	private String msg;
	/**
	 * A raw int code with no values defined here; it reads 0 when never set.
	 */
	private int status;
	private String createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
