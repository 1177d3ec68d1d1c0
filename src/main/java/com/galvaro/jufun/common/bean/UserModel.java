package com.galvaro.jufun.common.bean;

import java.io.Serializable;

/**
 * A user of the first API version.
 */
public class UserModel implements Serializable {

	private int id;
	private String username;
	private String birthday;
	private String email;
	private String phone;
	private String bg;
	private int isOpenContact;
	private int cityId;
	private String cityName;
	private String token;
	private String wx;
	private String qun;
	private String duojuNum;
	private String avatar;
	private String smallAvatar;
	private String middleAvatar;
	private String ages;
	private String starSigns;
	private String marriage;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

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

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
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
