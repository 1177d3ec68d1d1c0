/*
 * Holds one refund record for party tickets: the order, ticket, piece, party and user it belongs
 * to, the money and jifen returned, its status and trade details, and its create, audit and refund
 * times. Every member is a plain get/set pair without validation. Unset int and double fields read
 * as 0, and unset object fields read as null.
 */
package com.galvaro.jufun.common.model;

import java.util.Date;

public class AppPartyTicketRefund extends BaseModel{
    private int id;
    private String orderNo;
    private int appPartyOrderId;
    private String ticketNo;
    private int appPartyPieceId;
    /**
     * Unlike the other ids, this one is a String, so matching it against AppPartyTicket.getId,
     * which returns an int, needs a parse or a text comparison.
     */
    private String appPartyTicketId;
    private int appPartyInfoId;
    private int appUserInfoId;
    /**
     * Integer rather than int, so a refund with no coupon can hold null, distinct from a coupon id
     * of 0; unboxing a null into an int throws NullPointerException.
     */
    private Integer appCouponId;

    private String tradeNo;
    /**
     * Also boxed, with the same null case, whereas AppPartyTicket keeps refundWay as a plain int.
     */
    private Integer refundWay;
    /**
     * Here the refunded money is a double and the jifen an int, whereas AppPartyTicket holds its
     * needRefund values as Strings, so moving values between the two records needs a parse step.
     */
    private double refundMoney;
    private int refundJifen;
    private int status;
    private int tradeWay;
    private Date refundTime;
    private Date createTime;
    /**
     * Count of tickets this refund covers; it reads 0 when unset, and nothing in this class ties
     * it to any list of ticket rows.
     */
    private int ticketNum;
    private Date auditTime;
    /**
     * A double here but a String on AppPartyTicket.
     */
    private double payPrice;
    private int type;

    public Integer getAppCouponId() {
        return appCouponId;
    }

    public void setAppCouponId(Integer appCouponId) {
        this.appCouponId = appCouponId;
    }

    public int getTradeWay() {
        return tradeWay;
    }

    public void setTradeWay(int tradeWay) {
        this.tradeWay = tradeWay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppPartyOrderId() {
        return appPartyOrderId;
    }

    public void setAppPartyOrderId(int appPartyOrderId) {
        this.appPartyOrderId = appPartyOrderId;
    }

    public int getAppPartyPieceId() {
        return appPartyPieceId;
    }

    public void setAppPartyPieceId(int appPartyPieceId) {
        this.appPartyPieceId = appPartyPieceId;
    }

    public String getAppPartyTicketId() {
        return appPartyTicketId;
    }

    public void setAppPartyTicketId(String appPartyTicketId) {
        this.appPartyTicketId = appPartyTicketId;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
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

    public int getRefundJifen() {
        return refundJifen;
    }

    public void setRefundJifen(int refundJifen) {
        this.refundJifen = refundJifen;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }
}
