/*
 * Links a user to a party by appUserInfoId and appPartyInfoId with a creation time string, and can
 * also carry the full AppUserInfo. The id and the object are set separately, so nothing here keeps
 * them matching.
 */
package com.galvaro.jufun.common.model;

public class PartyPraise extends BaseModel {
	private Integer id;
	private Integer appUserInfoId;
	private Integer appPartyInfoId;
	private String createTime;
	/**
	 * appUserInfo stays null when only the ids are filled.
	 */
	private AppUserInfo appUserInfo;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAppUserInfoId() {
		return appUserInfoId;
	}
	public void setAppUserInfoId(Integer appUserInfoId) {
		this.appUserInfoId = appUserInfoId;
	}
	public Integer getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(Integer appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}
	public void setAppUserInfo(AppUserInfo appUserInfo) {
		this.appUserInfo = appUserInfo;
	}
	
}
