/*
 * Extends UserBasic with profile and contact fields, among them birthday, email, phone,
 * background, city and token, each held as given through plain accessors. Because it is a
 * subclass, any code that takes a UserBasic or UserInfoResonse also accepts a UserModel.
 */
package com.galvaro.jufun.common.bean;

/**
 * A user of the first API version: a {@link UserBasic} with the profile and contact details.
 */
public class UserModel extends UserBasic {

	private String birthday;
	private String email;
	private String phone;
	private String bg;
	/**
	 * An int flag that reads 0 until set; its values are not checked.
	 */
	private int isOpenContact;
	/**
	 * cityId and cityName are set separately, so nothing keeps them matching.
	 */
	private int cityId;
	private String cityName;
	/**
	 * The token is held as plain text and, since the field is not transient, it is written out
	 * whenever this object is serialized.
	 */
	private String token;
	private String wx;
	private String qun;
	private String duojuNum;
	/**
	 * A middle-size avatar held beside the small avatar inherited from UserBasic.
	 */
	private String middleAvatar;
	private String ages;
	private String starSigns;
	private String marriage;

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBg() {
		return bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

	public int getIsOpenContact() {
		return isOpenContact;
	}

	public void setIsOpenContact(int isOpenContact) {
		this.isOpenContact = isOpenContact;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getWx() {
		return wx;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public String getQun() {
		return qun;
	}

	public void setQun(String qun) {
		this.qun = qun;
	}

	public String getDuojuNum() {
		return duojuNum;
	}

	public void setDuojuNum(String duojuNum) {
		this.duojuNum = duojuNum;
	}

	public String getMiddleAvatar() {
		return middleAvatar;
	}

	public void setMiddleAvatar(String middleAvatar) {
		this.middleAvatar = middleAvatar;
	}

	public String getAges() {
		return ages;
	}

	public void setAges(String ages) {
		this.ages = ages;
	}

	public String getStarSigns() {
		return starSigns;
	}

	public void setStarSigns(String starSigns) {
		this.starSigns = starSigns;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
}
