/*
 * Holds one coupon order's details for display: order identity and time, coupon name, cover and
 * prices, and the buy count. It also holds the shop's address, hotline, coordinates and name, the
 * buyer's account and contact fields, the usage window, counts of refunded and waiting items, and
 * a list of tickets. Every accessor only reads or replaces one field. Nothing computes totals or
 * checks that fields agree.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a coupon order.
 */
public class CouponOrderDetailVO implements Serializable {

	private int id;
	private String orderNo;
	private String name;
	private String coverUrl;
	/**
	 * totalPrice and price are strings, while needPrice is a nullable Double, so comparing or
	 * adding them needs parsing and a null check first.
	 */
	private String totalPrice;
	private String price;
	private Double needPrice;
	/**
	 * buyNumber, refundNumber and waitNumber are independent ints; nothing here makes refunds plus
	 * waiting items match the bought count or the ticket list size.
	 */
	private int buyNumber;
	/**
	 * Renaming this field or its accessors changes the bean property name bizUserAdress, which
	 * anything binding by property name would then miss.
	 */
	private String bizUserAdress;
	private String specialNote;
	private String otherNote;
	private String realName;
	private String mobile;
	private String h5Url;
	/**
	 * cancelStatus and tradeWay are raw int codes with no meaning defined here; both read 0 when
	 * unset.
	 */
	private int cancelStatus;
	/**
	 * lat and lag are kept as strings, so map use needs parsing first, and nothing here checks
	 * their range.
	 */
	private String lat;
	private String lag;
	private String bizHotLine;
	/**
	 * Links the order to its coupon by id only; the coupon itself is not held here.
	 */
	private int appCouponId;
	private String appAccountName;
	private String appAccountUserFace;
	private int appAccountUserId;
	private String bizUserName;
	/**
	 * orderTime and the use window are plain strings with no format enforced here.
	 */
	private String orderTime;
	private String useBeginTime;
	private String useEndTime;
	private int tradeWay;
	private int refundNumber;
	private int waitNumber;
	/**
	 * The ticket list is stored and returned by reference and is null until set; its size is not
	 * tied to buyNumber.
	 */
	private List<TicketBasicVO> ticketList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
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

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public Double getNeedPrice() {
		return needPrice;
	}

	public void setNeedPrice(Double needPrice) {
		this.needPrice = needPrice;
	}

	public int getBuyNumber() {
		return buyNumber;
	}

	public void setBuyNumber(int buyNumber) {
		this.buyNumber = buyNumber;
	}

	public String getBizUserAdress() {
		return bizUserAdress;
	}

	public void setBizUserAdress(String bizUserAdress) {
		this.bizUserAdress = bizUserAdress;
	}

	public String getSpecialNote() {
		return specialNote;
	}

	public void setSpecialNote(String specialNote) {
		this.specialNote = specialNote;
	}

	public String getOtherNote() {
		return otherNote;
	}

	public void setOtherNote(String otherNote) {
		this.otherNote = otherNote;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	public int getCancelStatus() {
		return cancelStatus;
	}

	public void setCancelStatus(int cancelStatus) {
		this.cancelStatus = cancelStatus;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public String getBizHotLine() {
		return bizHotLine;
	}

	public void setBizHotLine(String bizHotLine) {
		this.bizHotLine = bizHotLine;
	}

	public int getAppCouponId() {
		return appCouponId;
	}

	public void setAppCouponId(int appCouponId) {
		this.appCouponId = appCouponId;
	}

	public String getAppAccountName() {
		return appAccountName;
	}

	public void setAppAccountName(String appAccountName) {
		this.appAccountName = appAccountName;
	}

	public String getAppAccountUserFace() {
		return appAccountUserFace;
	}

	public void setAppAccountUserFace(String appAccountUserFace) {
		this.appAccountUserFace = appAccountUserFace;
	}

	public int getAppAccountUserId() {
		return appAccountUserId;
	}

	public void setAppAccountUserId(int appAccountUserId) {
		this.appAccountUserId = appAccountUserId;
	}

	public String getBizUserName() {
		return bizUserName;
	}

	public void setBizUserName(String bizUserName) {
		this.bizUserName = bizUserName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getUseBeginTime() {
		return useBeginTime;
	}

	public void setUseBeginTime(String useBeginTime) {
		this.useBeginTime = useBeginTime;
	}

	public String getUseEndTime() {
		return useEndTime;
	}

	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}

	public int getTradeWay() {
		return tradeWay;
	}

	public void setTradeWay(int tradeWay) {
		this.tradeWay = tradeWay;
	}

	public int getRefundNumber() {
		return refundNumber;
	}

	public void setRefundNumber(int refundNumber) {
		this.refundNumber = refundNumber;
	}

	public int getWaitNumber() {
		return waitNumber;
	}

	public void setWaitNumber(int waitNumber) {
		this.waitNumber = waitNumber;
	}

	public List<TicketBasicVO> getTicketList() {
		return ticketList;
	}

	public void setTicketList(List<TicketBasicVO> ticketList) {
		this.ticketList = ticketList;
	}
}
