/*
 * Records one member of a chat group by ids, with optional user details attached; accessors store
 * and return values unchanged.
 */
package com.galvaro.jufun.common.model;

/**
 * 
 * 功能作用：聊天成员
 */
public class AppPartyChatMember extends BaseModel{
	
	private int id;
	private int appPartyChatGroupId;
	private int appUserInfoId;//用户id
	/**
	 * isCreater is an int rather than a boolean, and its setter accepts any value.
	 */
	private int isCreater;
	/**
	 * createTime is kept as a String here, unlike the Date used in AppPartyPraise and
	 * AppPartyOrder.
	 */
	private String createTime;
	
	/**
	 * appUserInfo, faceUrl and nickName are stored separately from each other and from
	 * appUserInfoId; setting one does not update the others, and appUserInfo stays null until set.
	 */
	private AppUserInfo appUserInfo;  //用户信息
	private String faceUrl;     //头像
	private String nickName;      //昵称
	
	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}
	public void setAppUserInfo(AppUserInfo appUserInfo) {
		this.appUserInfo = appUserInfo;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAppPartyChatGroupId() {
		return appPartyChatGroupId;
	}
	public void setAppPartyChatGroupId(int appPartyChatGroupId) {
		this.appPartyChatGroupId = appPartyChatGroupId;
	}
	public int getAppUserInfoId() {
		return appUserInfoId;
	}
	public void setAppUserInfoId(int appUserInfoId) {
		this.appUserInfoId = appUserInfoId;
	}
	public int getIsCreater() {
		return isCreater;
	}
	public void setIsCreater(int isCreater) {
		this.isCreater = isCreater;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
}
