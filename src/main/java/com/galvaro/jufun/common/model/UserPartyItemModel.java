/*
 * Serializable row of a user's party list, with plain getters and setters and no logic. Party
 * fields sit beside the user fields appUserInfoId, nickName and faceUrl in one flat object, and
 * the counter data comes in as a nested PartyCounter.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A party in a user's home page list.
 */
public class UserPartyItemModel implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	private int status;
	/**
	 * Begin and end times are kept as the strings received; nothing here parses or compares them,
	 * so any format checks fall to the callers.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * Ids and type codes are plain ints, so a field that was never set reads as 0.
	 */
	private int appBasePartyTypeId;
	/**
	 * Nested counter object; it stays null until set, so readers should check it before use.
	 */
	private PartyCounter appPartyCounter;
	private int doPartyType;
	private String placeName;
	private int appUserInfoId;
	private String nickName;
	private String faceUrl;
	private String intro;
	/**
	 * Declared as a short, unlike the int fields above, so its getter and setter take and return
	 * short.
	 */
	private short isShow;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getAppBasePartyTypeId() {
		return appBasePartyTypeId;
	}

	public void setAppBasePartyTypeId(int appBasePartyTypeId) {
		this.appBasePartyTypeId = appBasePartyTypeId;
	}

	public PartyCounter getAppPartyCounter() {
		return appPartyCounter;
	}

	public void setAppPartyCounter(PartyCounter appPartyCounter) {
		this.appPartyCounter = appPartyCounter;
	}

	public int getDoPartyType() {
		return doPartyType;
	}

	public void setDoPartyType(int doPartyType) {
		this.doPartyType = doPartyType;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public int getAppUserInfoId() {
		return appUserInfoId;
	}

	public void setAppUserInfoId(int appUserInfoId) {
		this.appUserInfoId = appUserInfoId;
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

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public short getIsShow() {
		return isShow;
	}

	public void setIsShow(short isShow) {
		this.isShow = isShow;
	}
}
