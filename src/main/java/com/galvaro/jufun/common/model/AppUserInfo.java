/*
 * Holds one user of the party app: profile text, contact fields, city, session token, score and
 * counters, order figures, and flags. Setters store values as given and getters return them, with
 * no checks or copies, so the nested AppUserCounter is shared by reference. Boxed fields can be
 * null, while primitive ones read 0 or false until set.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * A user of the party app as the server sends it (profile, counters and session).
 */
public class AppUserInfo implements Serializable {

	/**
	 * id, sex and hasSetPassword are boxed Integers that stay null until set; reading one into an
	 * int before then throws NullPointerException, so check for null first.
	 */
	private Integer id;
	private String nickName;
	private String faceUrl;
	private String ages;
	private Integer sex;
	private String mobile;
	private String birthday;
	private String weixinNo;
	private String duojuNo;
	/**
	 * isOpen, passwordTag and isUsersFaceUrl are int flags that read 0 until set; their values are
	 * not checked here.
	 */
	private int isOpen;
	private String starSigns;
	private String email;
	private String bgUrl;
	/**
	 * hasSetPassword (boxed) and passwordTag (int) are separate fields, and nothing here keeps
	 * them in step.
	 */
	private Integer hasSetPassword;
	/**
	 * City id and city name are set separately and are not kept matching.
	 */
	private int appBasePartyCityId;
	private String cityName;
	/**
	 * The token is plain text and, since the field is not transient, it is written out whenever
	 * this object is serialized.
	 */
	private String token;
	private int scores;
	private String marriage;
	private String signature;
	private int passwordTag;
	/**
	 * Stored by reference, so changing counts on the returned object also changes this user's
	 * counts.
	 */
	private AppUserCounter appUserCounter;
	/**
	 * appPartyOrderId and unUsedOrders read 0 until set.
	 */
	private int appPartyOrderId;
	private int unUsedOrders;
	private String createTime;
	/**
	 * joinFlag is the only boolean field here and reads false until set.
	 */
	private boolean joinFlag;
	private int isUsersFaceUrl;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getAges() {
		return ages;
	}

	public void setAges(String ages) {
		this.ages = ages;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getWeixinNo() {
		return weixinNo;
	}

	public void setWeixinNo(String weixinNo) {
		this.weixinNo = weixinNo;
	}

	public String getDuojuNo() {
		return duojuNo;
	}

	public void setDuojuNo(String duojuNo) {
		this.duojuNo = duojuNo;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public String getStarSigns() {
		return starSigns;
	}

	public void setStarSigns(String starSigns) {
		this.starSigns = starSigns;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBgUrl() {
		return bgUrl;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public Integer getHasSetPassword() {
		return hasSetPassword;
	}

	public void setHasSetPassword(Integer hasSetPassword) {
		this.hasSetPassword = hasSetPassword;
	}

	public int getAppBasePartyCityId() {
		return appBasePartyCityId;
	}

	public void setAppBasePartyCityId(int appBasePartyCityId) {
		this.appBasePartyCityId = appBasePartyCityId;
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

	public int getScores() {
		return scores;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getPasswordTag() {
		return passwordTag;
	}

	public void setPasswordTag(int passwordTag) {
		this.passwordTag = passwordTag;
	}

	public AppUserCounter getAppUserCounter() {
		return appUserCounter;
	}

	public void setAppUserCounter(AppUserCounter appUserCounter) {
		this.appUserCounter = appUserCounter;
	}

	public int getAppPartyOrderId() {
		return appPartyOrderId;
	}

	public void setAppPartyOrderId(int appPartyOrderId) {
		this.appPartyOrderId = appPartyOrderId;
	}

	public int getUnUsedOrders() {
		return unUsedOrders;
	}

	public void setUnUsedOrders(int unUsedOrders) {
		this.unUsedOrders = unUsedOrders;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isJoinFlag() {
		return joinFlag;
	}

	public void setJoinFlag(boolean joinFlag) {
		this.joinFlag = joinFlag;
	}

	public int getIsUsersFaceUrl() {
		return isUsersFaceUrl;
	}

	public void setIsUsersFaceUrl(int isUsersFaceUrl) {
		this.isUsersFaceUrl = isUsersFaceUrl;
	}
}
