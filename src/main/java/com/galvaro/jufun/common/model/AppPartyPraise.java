/*
 * Records one like on a party: the liking user and the party by id, the time as a Date, and
 * optionally the user's details.
 */
package com.galvaro.jufun.common.model;

import java.util.Date;

/**
 * 派对点赞
 */
public class AppPartyPraise extends BaseModel{

	private int id;//点赞id
	/**
	 * appUserInfoId and appUserInfo are set separately and are not kept matching; appUserInfo is
	 * null until set.
	 */
	private int appUserInfoId;//用户id
	private int appPartyInfoId;//派对id
	/**
	 * getCreateTime returns the stored Date object itself, not a copy.
	 */
	private Date createTime;//点赞时间
	private AppUserInfo appUserInfo;//点赞用户
	

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAppUserInfoId() {
		return appUserInfoId;
	}
	public void setAppUserInfoId(int appUserInfoId) {
		this.appUserInfoId = appUserInfoId;
	}
	public int getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(int appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}
	public void setAppUserInfo(AppUserInfo appUserInfo) {
		this.appUserInfo = appUserInfo;
	}
	
	
}
