/*
 * Holds one report entry: the author as a UserBasic, a description, content, two counts, a time
 * stamp and picture URLs, all set and read through plain accessors with no checks.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.bean.UserBasic;
import java.io.Serializable;
import java.util.List;

/**
 * A report (evaluation) entry with its pictures.
 */
public class ReportModel implements Serializable {

	private UserBasic userModel;
	private String description;
	private String content;
	/**
	 * Counts read 0 until set and are not kept in step with anything else here.
	 */
	private int commentNum;
	private int goodNum;
	/**
	 * The time stamp is text; nothing here parses or orders it.
	 */
	private String timestamp;
	private List<String> imageUrls;

	public UserBasic getUserModel() {
		return userModel;
	}

	public void setUserModel(UserBasic userModel) {
		this.userModel = userModel;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getGoodNum() {
		return goodNum;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Returns the stored list itself, or null if unset, so callers must check for null, and any
	 * change they make is shared with this bean.
	 */
	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
}
