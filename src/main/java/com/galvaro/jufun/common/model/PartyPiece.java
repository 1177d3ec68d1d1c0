/*
 * Holds one priced option of a party, linked by appPartyInfoId, with its price, refund terms, sale
 * counts and time window as plain fields behind getters and setters. Nothing here computes or
 * checks values, and every setter stores what it is given. Any relation between the counts, such
 * as restNumber against pieceNumber and applyNumber, is kept only by the code that fills the
 * object.
 */
package com.galvaro.jufun.common.model;

public class PartyPiece  extends BaseModel{
	private Integer id;
	private Integer appPartyInfoId;
	private String pieceName;
	/**
	 * needPrice and refundMoney are primitive doubles, so they read as 0.0 when never set and
	 * cannot hold null, unlike oldPrice below.
	 */
	private double needPrice;
	
	/**
	 * These Integer fields start as null, so an unboxing read such as int n = getNeedJifen()
	 * throws NullPointerException until a value has been set.
	 */
	private Integer needJifen;
	private Integer refundWay;
	private double refundMoney;
	private Integer refundJifen;
	private Integer status;
	private int isUsableJifen; //是否允许使用积分1允许0不允许
	private Integer sort;
	private String createTime;
	private Integer cmsUserInfoId;
	
	/**
	 * oldPrice is a boxed Double, so arithmetic on getOldPrice() unboxes it and throws
	 * NullPointerException when it was never set.
	 */
	private Double oldPrice;
	private int pieceNumber;   //团购数量
	private int buyLimit; //购买限制
	
	/**
	 * Times here are raw strings with no parsing, so their format is whatever the setting code
	 * supplies.
	 */
	private String refundTime;
	private int applyNumber;//活动的已经团购的份数
	private int restNumber;//活动剩余团购数量
	/**
	 * These two per-user counts are explicitly 0, so a piece filled without user data reports zero
	 * bought and zero left for the user.
	 */
	private int userApplyNumber=0;//用户已经购买的此价格份数
	private int userRestNumber=0;//用户可购买的此价格份数
	
	private String beginTime;
	private String endTime;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAppPartyInfoId() {
		return appPartyInfoId;
	}
	public void setAppPartyInfoId(Integer appPartyInfoId) {
		this.appPartyInfoId = appPartyInfoId;
	}
	public String getPieceName() {
		return pieceName;
	}
	public void setPieceName(String pieceName) {
		this.pieceName = pieceName;
	}
	public double getNeedPrice() {
		return needPrice;
	}
	public void setNeedPrice(double needPrice) {
		this.needPrice = needPrice;
	}
	public Integer getNeedJifen() {
		return needJifen;
	}
	public void setNeedJifen(Integer needJifen) {
		this.needJifen = needJifen;
	}
	public Integer getRefundWay() {
		return refundWay;
	}
	public void setRefundWay(Integer refundWay) {
		this.refundWay = refundWay;
	}
	public double getRefundMoney() {
		return refundMoney;
	}
	public void setRefundMoney(double refundMoney) {
		this.refundMoney = refundMoney;
	}
	public Integer getRefundJifen() {
		return refundJifen;
	}
	public void setRefundJifen(Integer refundJifen) {
		this.refundJifen = refundJifen;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public int getIsUsableJifen() {
		return isUsableJifen;
	}
	public void setIsUsableJifen(int isUsableJifen) {
		this.isUsableJifen = isUsableJifen;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public Integer getCmsUserInfoId() {
		return cmsUserInfoId;
	}
	public void setCmsUserInfoId(Integer cmsUserInfoId) {
		this.cmsUserInfoId = cmsUserInfoId;
	}
	public Double getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(Double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public int getPieceNumber() {
		return pieceNumber;
	}
	public void setPieceNumber(int pieceNumber) {
		this.pieceNumber = pieceNumber;
	}
	public int getBuyLimit() {
		return buyLimit;
	}
	public void setBuyLimit(int buyLimit) {
		this.buyLimit = buyLimit;
	}
	public String getRefundTime() {
		return refundTime;
	}
	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}
	public int getApplyNumber() {
		return applyNumber;
	}
	public void setApplyNumber(int applyNumber) {
		this.applyNumber = applyNumber;
	}
	public int getRestNumber() {
		return restNumber;
	}
	public void setRestNumber(int restNumber) {
		this.restNumber = restNumber;
	}
	public int getUserApplyNumber() {
		return userApplyNumber;
	}
	public void setUserApplyNumber(int userApplyNumber) {
		this.userApplyNumber = userApplyNumber;
	}
	public int getUserRestNumber() {
		return userRestNumber;
	}
	public void setUserRestNumber(int userRestNumber) {
		this.userRestNumber = userRestNumber;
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
}
