/*
 * Holds one comment message: the message and comment ids, the party it concerns, its text, a type
 * code and a creation time string. It also holds the sending user's id, name and avatar, and an
 * optional receiving user's id and name. Accessors only read or replace fields.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A comment message of the message tab.
 */
public class CommentMessageInfo implements Serializable {

	private int id;
	private int commentId;
	private int partyId;
	private String partyName;
	private String content;
	/**
	 * A raw int code with no meaning defined here; it defaults to 0 when unset.
	 */
	private int type;
	private String createTime;
	private int fromUserId;
	private String fromUsername;
	private String fromUserAvatar;
	/**
	 * Unlike fromUserId, this is an Integer, so it can hold null when no receiver is set, and
	 * unboxing a null here into an int throws NullPointerException.
	 */
	private Integer toUserId;
	private String toUsername;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public int getPartyId() {
		return partyId;
	}

	public void setPartyId(int partyId) {
		this.partyId = partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getFromUsername() {
		return fromUsername;
	}

	public void setFromUsername(String fromUsername) {
		this.fromUsername = fromUsername;
	}

	public String getFromUserAvatar() {
		return fromUserAvatar;
	}

	public void setFromUserAvatar(String fromUserAvatar) {
		this.fromUserAvatar = fromUserAvatar;
	}

	public Integer getToUserId() {
		return toUserId;
	}

	public void setToUserId(Integer toUserId) {
		this.toUserId = toUserId;
	}

	public String getToUsername() {
		return toUsername;
	}

	public void setToUsername(String toUsername) {
		this.toUsername = toUsername;
	}
}
