/*
 * Plain holder for one party as the first API version sends it: names, pictures, prices, times,
 * place, counts, the organizing user and the liked users. Each setter stores the value as given
 * and each getter returns it unchanged, so list and object fields are shared with the caller, not
 * copied. Numeric fields read 0 until set, and object fields read null.
 */
package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.common.model.PartyCategory;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A party of the first API version.
 */
public class Party implements Serializable {

	private int id;
	private String name;
	private String cover;
	private String middleCover;
	private String tag;
	private String addTime;
	private int commentCount;
	/**
	 * Prices are kept as text, so any comparison or sum needs the caller to parse them first.
	 */
	private String lowestPrice;
	private String highestPrice;
	private PartyCategory category;
	private String intro;
	/**
	 * Begin and end times are text as well; nothing here checks their format or that the begin
	 * comes before the end.
	 */
	private String beginTime;
	private String endTime;
	private int num;
	private String priceRange;
	private int approvalNum;
	private UserBasic user;
	/**
	 * Declared as ArrayList rather than List, so setGoodUserList only accepts that type; the
	 * getter returns the stored list itself, so a caller's changes show in this bean.
	 */
	private ArrayList<PartyUser> goodUserList;
	/**
	 * isOpen and payMethod are int flags that read 0 until set; their values are not checked here.
	 */
	private int isOpen;
	/**
	 * Coordinates read 0.0 until set, and the class cannot tell that case apart from a real
	 * position at 0,0.
	 */
	private double latitude;
	private double longitude;
	private String place;
	private String destCityName;
	private int payMethod;
	private int perCapita;
	private List<String> pictureList;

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

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getMiddleCover() {
		return middleCover;
	}

	public void setMiddleCover(String middleCover) {
		this.middleCover = middleCover;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public String getHighestPrice() {
		return highestPrice;
	}

	public void setHighestPrice(String highestPrice) {
		this.highestPrice = highestPrice;
	}

	public PartyCategory getCategory() {
		return category;
	}

	public void setCategory(PartyCategory category) {
		this.category = category;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public int getApprovalNum() {
		return approvalNum;
	}

	public void setApprovalNum(int approvalNum) {
		this.approvalNum = approvalNum;
	}

	public UserBasic getUser() {
		return user;
	}

	public void setUser(UserBasic user) {
		this.user = user;
	}

	public ArrayList<PartyUser> getGoodUserList() {
		return goodUserList;
	}

	public void setGoodUserList(ArrayList<PartyUser> goodUserList) {
		this.goodUserList = goodUserList;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getDestCityName() {
		return destCityName;
	}

	public void setDestCityName(String destCityName) {
		this.destCityName = destCityName;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public int getPerCapita() {
		return perCapita;
	}

	public void setPerCapita(int perCapita) {
		this.perCapita = perCapita;
	}

	/**
	 * Returns the stored list, or null if none was set, so callers must check before iterating.
	 */
	public List<String> getPictureList() {
		return pictureList;
	}

	public void setPictureList(List<String> pictureList) {
		this.pictureList = pictureList;
	}
}
