/*
 * Serializable holder for one followed user, with plain getters and setters over an id, a user id,
 * a nickname, an avatar URL and a double-attention flag.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A followed user.
 */
public class UserAttentionModel implements Serializable {

	private int id;
	private int userId;
	private String nickName;
	private String faceUrl;
	/**
	 * Kept as an int rather than a boolean, so any value received is stored unchanged; this class
	 * gives its values no meaning.
	 */
	private int isDoubleAttention;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public int getIsDoubleAttention() {
		return isDoubleAttention;
	}

	public void setIsDoubleAttention(int isDoubleAttention) {
		this.isDoubleAttention = isDoubleAttention;
	}
}
