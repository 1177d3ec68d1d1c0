/*
 * Holds a score record tied to a party and an order, between two users identified by
 * appUserInfoIdA and appUserInfoIdB, with text, an image url and the flags isAnony and isShow.
 * Every field is boxed or a string and starts null. The setters store values without checks, so
 * the score range and the flag values mean whatever the filling code gives them.
 */
package com.galvaro.jufun.common.model;

public class PartyRate extends BaseModel{
	private Integer id;
	private Integer appUserInfoIdA;
	private Integer appUserInfoIdB;
	private Integer appPartyInfoId;
	/**
	 * appPartyOrderId and orderNo both point at an order, one by numeric id and one by its number
	 * string, and they are set independently.
	 */
	private Integer appPartyOrderId;

	private String orderNo;//打分订单号
	
	private Integer score;
	private String content;
	private String imgUrl;
	private Integer isAnony;
	private String createTime;
	private Integer isShow;
	
	/**
	 * rateIds is one String with no parsing here, so any structure inside it is up to the code
	 * that writes and reads it.
	 */
	private String rateIds;
	
	/**
	 * user is set apart from the two id fields, so nothing here ties it to either of them.
	 */
	private AppUserInfo user;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAppUserInfoIdA() {
		return appUserInfoIdA;
	}
	public void setAppUserInfoIdA(Integer appUserInfoIdA) {
		this.appUserInfoIdA = appUserInfoIdA;
	}
	public Integer getAppUserInfoIdB() {
		return appUserInfoIdB;
	}
	public void setAppUserInfoIdB(Integer appUserInfoIdB) {
		this.appUserInfoIdB = appUserInfoIdB;
	}
	public Integer getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(Integer appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public Integer getAppPartyOrderId() {
		return appPartyOrderId;
	}
	public void setAppPartyOrderId(Integer appPartyOrderId) {
		this.appPartyOrderId = appPartyOrderId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public Integer getScore() {
		return score;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public Integer getIsAnony() {
		return isAnony;
	}
	public void setIsAnony(Integer isAnony) {
		this.isAnony = isAnony;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getRateIds() {
		return rateIds;
	}
	public void setRateIds(String rateIds) {
		this.rateIds = rateIds;
	}
	public Integer getIsShow() {
		return isShow;
	}
	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}
	public AppUserInfo getUser() {
		return user;
	}
	public void setUser(AppUserInfo user) {
		this.user = user;
	}
	
}
