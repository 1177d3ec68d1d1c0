/*
 * Holds one party order as plain state, mixing stored ids and amounts with flattened display
 * fields and nested related objects. Every accessor stores or returns the field as is: nothing is
 * computed, validated or kept in step, so the flat copies such as partyName, ticketName and
 * ticketCount and the nested partyInfo, ticketList and appPartyPiece can disagree unless the code
 * filling the object sets both. Lists and the Date are handed out by reference, so changing what a
 * getter returns changes this order.
 */
package com.galvaro.jufun.common.model;

import java.util.Date;
import java.util.List;

public class AppPartyOrder extends BaseModel{

	/**
	 * Ids are ints that read 0 when never set, so through these getters a 0 id cannot be told
	 * apart from an unset one.
	 */
	private int appBasePartyTypeId;
	private int id;
	private int appUserInfoId;
	private int appPartyInfoId;
	private int appPartyPieceId;
	private String orderNo;
	/**
	 * createTime is a Date, while every other time field here is a String; the getter returns the
	 * same Date object, so mutating it changes this order.
	 */
	private Date createTime;
	/**
	 * No relation between buyNumber, price and totalPrice is enforced; totalPrice is stored as
	 * given, e.g. buyNumber 3 at price 20.0 does not make totalPrice 60.0 unless a caller sets it.
	 */
	private int buyNumber;
	/**
	 * price and totalPrice are binary doubles, so amounts such as 0.1 are not exact and sums of
	 * them can carry small rounding errors.
	 */
	private double price;
	private double totalPrice;
	private int status;
	private int isOnlinePay;
	private String description;
	private String tradeNo;
	private int tradeWay;
	private String mobile;
	/**
	 * The four actual*Price amounts are Strings, not numbers, so they must be parsed before
	 * arithmetic and are null when unset, unlike price and totalPrice which default to 0.0.
	 */
	private String actualPayPrice;
	private String actualNeedPrice;
	private String actualDiscountPrice;
	private String actualDeductPrice;
	/**
	 * exchangeNumber, refundNumber and waitNumber are independent ints; nothing here keeps them
	 * summing to buyNumber or any other total.
	 */
	private int exchangeNumber;
	private int refundNumber;
	private int waitNumber;
	/**
	 * The is* flags and the status fields are ints with no range check; any value passed to a
	 * setter is kept.
	 */
	private int isLock;
	private int isUse;
	private int isRate;
	private int isClose;
	/**
	 * jifenCost is a separate int from the money fields and is not subtracted from any price here.
	 */
	private int jifenCost;
	private int cancelStatus;
	private String realName;
	private String useTime;
	private int refundStatus;

	/**
	 * These flat display fields are set on their own; they are not read from partyInfo or
	 * ticketList, so the two can differ.
	 */
	private String partyName;//活动名称
	private String partyBeginTime;//活动开始时间
	private String partyEndTime;//活动结束时间
	private String ticketName;//票名
	private int ticketCount;//票数
	private int deleteStatus;//0未删 1删除
	
	/**
	 * balanceMoney is a boxed Double, so getBalanceMoney returns null when unset; unboxing that
	 * into a double at the call site throws NullPointerException.
	 */
	private Double balanceMoney;//使用的账户余额
	private int tradeSource;//交易来源
	private String outGroupId;//如果有则跳转聊天室
	/**
	 * setType accepts any int, not only the two listed kinds.
	 */
	private int type;//电子券类型 0普通券 1特色券
	private int appCouponId;//优惠券id
	private String couponName;//优惠券名称
	private String bizUserName;//使用优惠券的商家
	
	private String useBeginTime;//开始使用时间
	private String useEndTime;//结束使用时间
	private PartyInfo partyInfo;
	
	/**
	 * ticketList and AppPartyReasonTagList have no access modifier, so code in this package can
	 * read or replace them without going through the accessors.
	 */
	List<AppPartyTicket> ticketList;
	
	/**
	 * The field name starts with a capital letter while its setter parameter is lower-case, which
	 * is why the assignment there works without this.
	 */
	List<PartyRateType> AppPartyReasonTagList;
	
	private AppUserInfo appUserInfo;
	
	/**
	 * appPartyTicketRefund and appPartyPiece stay null until set; refundStatus and refundNumber
	 * are separate fields and are not derived from this object.
	 */
	private AppPartyTicketRefund appPartyTicketRefund;//退款
	
	private PartyPiece appPartyPiece;
	
	
	
	
	public String getPartyName() {
		return partyName;
	}
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public String getPartyBeginTime() {
		return partyBeginTime;
	}
	public void setPartyBeginTime(String partyBeginTime) {
		this.partyBeginTime = partyBeginTime;
	}
	public String getPartyEndTime() {
		return partyEndTime;
	}
	public void setPartyEndTime(String partyEndTime) {
		this.partyEndTime = partyEndTime;
	}
	public String getTicketName() {
		return ticketName;
	}
	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}
	public int getTicketCount() {
		return ticketCount;
	}
	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}
	public int getAppBasePartyTypeId() {
		return appBasePartyTypeId;
	}
	public void setAppBasePartyTypeId(int appBasePartyTypeId) {
		this.appBasePartyTypeId = appBasePartyTypeId;
	}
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
	public int getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(int appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public int getAppPartyPieceId() {
		return appPartyPieceId;
	}
	public void setAppPartyPieceId(int appPartyPieceId) {
		this.appPartyPieceId = appPartyPieceId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public int getBuyNumber() {
		return buyNumber;
	}
	public void setBuyNumber(int buyNumber) {
		this.buyNumber = buyNumber;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getIsOnlinePay() {
		return isOnlinePay;
	}
	public void setIsOnlinePay(int isOnlinePay) {
		this.isOnlinePay = isOnlinePay;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public int getTradeWay() {
		return tradeWay;
	}
	public void setTradeWay(int tradeWay) {
		this.tradeWay = tradeWay;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getActualPayPrice() {
		return actualPayPrice;
	}
	public void setActualPayPrice(String actualPayPrice) {
		this.actualPayPrice = actualPayPrice;
	}
	public String getActualNeedPrice() {
		return actualNeedPrice;
	}
	public void setActualNeedPrice(String actualNeedPrice) {
		this.actualNeedPrice = actualNeedPrice;
	}
	public String getActualDiscountPrice() {
		return actualDiscountPrice;
	}
	public void setActualDiscountPrice(String actualDiscountPrice) {
		this.actualDiscountPrice = actualDiscountPrice;
	}
	public String getActualDeductPrice() {
		return actualDeductPrice;
	}
	public void setActualDeductPrice(String actualDeductPrice) {
		this.actualDeductPrice = actualDeductPrice;
	}
	public int getExchangeNumber() {
		return exchangeNumber;
	}
	public void setExchangeNumber(int exchangeNumber) {
		this.exchangeNumber = exchangeNumber;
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
	public int getIsLock() {
		return isLock;
	}
	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}
	public int getIsUse() {
		return isUse;
	}
	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}
	public int getIsRate() {
		return isRate;
	}
	public void setIsRate(int isRate) {
		this.isRate = isRate;
	}
	public int getIsClose() {
		return isClose;
	}
	public void setIsClose(int isClose) {
		this.isClose = isClose;
	}
	
	public int getJifenCost() {
		return jifenCost;
	}
	public void setJifenCost(int jifenCost) {
		this.jifenCost = jifenCost;
	}
	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}
	public void setAppUserInfo(AppUserInfo appUserInfo) {
		this.appUserInfo = appUserInfo;
	}
	public PartyInfo getPartyInfo() {
		return partyInfo;
	}
	public void setPartyInfo(PartyInfo partyInfo) {
		this.partyInfo = partyInfo;
	}
	/**
	 * Returns the stored list itself, so adding to or clearing the result changes this order; null
	 * if never set.
	 */
	public List<AppPartyTicket> getTicketList() {
		return ticketList;
	}
	public void setTicketList(List<AppPartyTicket> ticketList) {
		this.ticketList = ticketList;
	}
	public List<PartyRateType> getAppPartyReasonTagList() {
		return AppPartyReasonTagList;
	}
	/**
	 * Assigns to the capitalised field directly; renaming the parameter to match the field would
	 * turn this into a self-assignment that leaves the field unchanged.
	 */
	public void setAppPartyReasonTagList(List<PartyRateType> appPartyReasonTagList) {
		AppPartyReasonTagList = appPartyReasonTagList;
	}
	public AppPartyTicketRefund getAppPartyTicketRefund() {
		return appPartyTicketRefund;
	}
	public void setAppPartyTicketRefund(AppPartyTicketRefund appPartyTicketRefund) {
		this.appPartyTicketRefund = appPartyTicketRefund;
	}
	public int getRefundStatus() {
		return refundStatus;
	}
	public void setRefundStatus(int refundStatus) {
		this.refundStatus = refundStatus;
	}
	public PartyPiece getAppPartyPiece() {
		return appPartyPiece;
	}
	public void setAppPartyPiece(PartyPiece appPartyPiece) {
		this.appPartyPiece = appPartyPiece;
	}
	public int getCancelStatus() {
		return cancelStatus;
	}
	public void setCancelStatus(int cancelStatus) {
		this.cancelStatus = cancelStatus;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getUseTime() {
		return useTime;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
	public int getDeleteStatus() {
		return deleteStatus;
	}
	public void setDeleteStatus(int deleteStatus) {
		this.deleteStatus = deleteStatus;
	}
	public Double getBalanceMoney() {
		return balanceMoney;
	}
	public void setBalanceMoney(Double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}
	public int getTradeSource() {
		return tradeSource;
	}
	public void setTradeSource(int tradeSource) {
		this.tradeSource = tradeSource;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getAppCouponId() {
		return appCouponId;
	}
	public void setAppCouponId(int appCouponId) {
		this.appCouponId = appCouponId;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getBizUserName() {
		return bizUserName;
	}
	public void setBizUserName(String bizUserName) {
		this.bizUserName = bizUserName;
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
	public String getOutGroupId() {
		return outGroupId;
	}
	public void setOutGroupId(String outGroupId) {
		this.outGroupId = outGroupId;
	}
	
}
