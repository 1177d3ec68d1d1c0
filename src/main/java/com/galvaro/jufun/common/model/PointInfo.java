/*
 * Holds one record of two integer amounts, currIntegral and upIntegral, for the user
 * appUserInfoId, with a numeric type, a describ text and a creation time string. Every number is a
 * primitive int, so an unset one reads as 0 rather than null, and a real 0 cannot be told apart
 * from a missing value.
 */
package com.galvaro.jufun.common.model;

public class PointInfo extends BaseModel {
	private int id;
	private int appUserInfoId;
	private int currIntegral;
	private int upIntegral;
	private int type;
	private String describ;
	private String createTime;
	
	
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
	public int getCurrIntegral() {
		return currIntegral;
	}
	public void setCurrIntegral(int currIntegral) {
		this.currIntegral = currIntegral;
	}
	public int getUpIntegral() {
		return upIntegral;
	}
	public void setUpIntegral(int upIntegral) {
		this.upIntegral = upIntegral;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getDescrib() {
		return describ;
	}
	public void setDescrib(String describ) {
		this.describ = describ;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	

}
