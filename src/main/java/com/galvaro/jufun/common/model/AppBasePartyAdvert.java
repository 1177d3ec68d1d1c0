/*
 * Holds one advert record as plain state: each field has a matching getter and setter that store
 * and return the value unchanged, with no validation, defaults or conversion. The trailing
 * comments beside the fields pair each one with a sample key and value.
 */
package com.galvaro.jufun.common.model;

public class AppBasePartyAdvert extends BaseModel{
	
	private int id;//"id": 1,
	private String name;//"name": "钢铁侠",
	private String coverUrl;//"coverUrl": "687b3afd302c447ea5875ce8b6841f15.png",
	private int appBasePartyCityId;//"appBasePartyCityId": 1,
	/**
	 * isShow and isGlobal are plain ints; their setters accept any value, so the accessors alone
	 * impose no 0/1 restriction.
	 */
	private int isShow;//"isShow": 1,

	private int isGlobal;//"isGlobal": 1,
	
	/**
	 * The time fields are Strings even though the sample values beside them are bare digits, so
	 * code needing arithmetic or comparison must parse them first; an unset one is null.
	 */
	private String beginTime;//"beginTime": 1438226313208,
	private String endTime;//"endTime": 1438226313208,
	private String createTime;//"createTime": 1438226313208,
	private int cmsUserInfoId;//"cmsUserInfoId": 1,
	
	private String wapUrl;//"wapUrl": "testURL402880264eaa24c9014eaa29bb170002",
	private String shareDesc;//"shareDesc": "testURL402880264eaa24c9014eaa29bb170002",
	private int position;//"position": 1,
	private String cmsUserName;//"cmsUserName": "Super Admin"
	private String recommendTime;
	/**
	 * recommendTime and weight have no sample beside them; weight is an int that reads 0 until
	 * set.
	 */
	private int weight;

	/**
	 * Any int is stored here; values outside the listed ones are not rejected, so a switch over it
	 * should also handle other values.
	 */
	private int jumpType;//0.广告 1.内容 2.活动
	
	
	
	public int getJumpType() {
		return jumpType;
	}
	public void setJumpType(int jumpType) {
		this.jumpType = jumpType;
	}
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
	public int getAppBasePartyCityId() {
		return appBasePartyCityId;
	}
	public void setAppBasePartyCityId(int appBasePartyCityId) {
		this.appBasePartyCityId = appBasePartyCityId;
	}
	public int getIsShow() {
		return isShow;
	}
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
	public int getIsGlobal() {
		return isGlobal;
	}
	public void setIsGlobal(int isGlobal) {
		this.isGlobal = isGlobal;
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
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getCmsUserInfoId() {
		return cmsUserInfoId;
	}
	public void setCmsUserInfoId(int cmsUserInfoId) {
		this.cmsUserInfoId = cmsUserInfoId;
	}
	public String getWapUrl() {
		return wapUrl;
	}
	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}
	public String getShareDesc() {
		return shareDesc;
	}
	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getCmsUserName() {
		return cmsUserName;
	}
	public void setCmsUserName(String cmsUserName) {
		this.cmsUserName = cmsUserName;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	/**
	 * Returns null until setRecommendTime has been called.
	 */
	public String getRecommendTime() {
		return recommendTime;
	}
	public void setRecommendTime(String recommendTime) {
		this.recommendTime = recommendTime;
	}

	
}
