/*
 * Describes one comment-like event on a party, linking two user ids and a party id, and can carry
 * full user objects for both sides.
 */
package com.galvaro.jufun.common.model;

/**
 * 
 * 功能作用：派对评论
 */
public class AppPartyComment extends BaseModel{
	
	private int id;
	private int appUserInfoAId;//评论者id
	private int appUserInfoBId;//被评论者id
	private int appPartyInfoId;//派对id
	/**
	 * The setter takes any int; nothing here checks it against the listed codes.
	 */
	private int type;//类型(1 退款申请 2 退款通过 3 退款不通过 4 评论)
	private String content;//内容
	private String creatTime;
	
	/**
	 * Starts null, so getAppUserInfo returns null until setAppUserInfo is called.
	 */
	private AppUserInfo appUserInfo;  //评论者信息(当内容为退款申请时，为退款发起者；当内容为退款通过/不通过时，为退款审核者；当内容为评论时，为评论者信息)
	/**
	 * Unlike appUserInfo, this starts as an empty AppUserInfo, so getAppUserInfoB is non-null
	 * unless setAppUserInfoB(null) is called; callers can read from it without a null check in
	 * that case.
	 */
	private AppUserInfo appUserInfoB = new AppUserInfo();  //被评论者信息(当内容为评论时，为被评论者信息)

	public AppUserInfo getAppUserInfoB() {
		return appUserInfoB;
	}
	public void setAppUserInfoB(AppUserInfo appUserInfoB) {
		this.appUserInfoB = appUserInfoB;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getAppUserInfoAId() {
		return appUserInfoAId;
	}
	public void setAppUserInfoAId(int appUserInfoAId) {
		this.appUserInfoAId = appUserInfoAId;
	}
	public int getAppUserInfoBId() {
		return appUserInfoBId;
	}
	public void setAppUserInfoBId(int appUserInfoBId) {
		this.appUserInfoBId = appUserInfoBId;
	}
	public int getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(int appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}
	public void setAppUserInfo(AppUserInfo appUserInfo) {
		this.appUserInfo = appUserInfo;
	}
	
	
}
