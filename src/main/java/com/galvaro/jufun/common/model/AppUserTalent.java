/*
 * Holds one talent user's profile fields plus a list of that user's page images. Every accessor
 * simply reads or replaces a field, with no checks or conversion. The ints start at 0, and the
 * strings and the list start at null until a setter runs.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A talent (daren) user with the photos of his page.
 */
public class AppUserTalent implements Serializable {

	private int id;
	private int appUserInfoId;
	private String userName;
	private String url;
	private String faceUrl;
	private String signature;
	/**
	 * The getter hands back the same list object the setter stored, so changes made through either
	 * side show up in this object.
	 */
	private List<AppUserTalentImage> appUserTalentImageList;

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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public List<AppUserTalentImage> getAppUserTalentImageList() {
		return appUserTalentImageList;
	}

	public void setAppUserTalentImageList(List<AppUserTalentImage> appUserTalentImageList) {
		this.appUserTalentImageList = appUserTalentImageList;
	}
}
