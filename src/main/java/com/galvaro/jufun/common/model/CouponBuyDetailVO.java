/*
 * Flat bean describing a coupon purchase: item details, prices, sale and usage time windows,
 * notes, stock and per-user counts, buyer contact fields and refund data. Unlike the surrounding
 * models it extends nothing, and every member is a plain getter or setter over its own field.
 */
package com.galvaro.jufun.common.model;

public class CouponBuyDetailVO {
    /**
     * Only id is a boxed Integer; it and the text fields below are null until set.
     */
    private Integer id;
    private String name;
    private String coverUrl;
    /**
     * Prices are kept as Strings, so this class does no arithmetic or rounding on them; any
     * comparison or sum has to parse them first.
     */
    private String needPrice;
    private String oldPrice;
    /**
     * All time values, including currentTime, are opaque Strings. Ordering them, for example
     * checking currentTime against beginTime, is left to callers.
     */
    private String beginTime;
    private String currentTime;
    private String useBeginTime;
    private String useEndTime;
    private String specialNote;
    private String otherNote;
    private String useNote;
    private String h5Url;
    /**
     * The three counts are primitive ints and read as 0 when never set, so a real 0 cannot be told
     * apart from a missing value.
     */
    private int restNumber;
    private int userApplyNumber;
    private int buyLimit;
    /**
     * Buyer contact details are returned as given, with no format check on the mobile number.
     */
    private String userMobile;
    private String userRealName;
    /**
     * refundMoney is text like the prices, while refundWay is an int code that defaults to 0; no
     * code here checks its range.
     */
    private String refundMoney;
    private int refundWay;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getUserApplyNumber() {
        return userApplyNumber;
    }

    public void setUserApplyNumber(int userApplyNumber) {
        this.userApplyNumber = userApplyNumber;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public int getRestNumber() {
        return restNumber;
    }

    public void setRestNumber(int restNumber) {
        this.restNumber = restNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getNeedPrice() {
        return needPrice;
    }

    public void setNeedPrice(String needPrice) {
        this.needPrice = needPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public String getUseNote() {
        return useNote;
    }

    public void setUseNote(String useNote) {
        this.useNote = useNote;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
