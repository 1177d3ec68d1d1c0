/*
 * Holds one party ticket's record: its order and ticket numbers, payment and cost details, refund
 * request amounts and reason, and links to its order, piece and party by numeric id, plus an
 * optional PartyPiece object. Every member is a plain get/set pair with no checks. Unset int and
 * double fields read as 0, and unset String, Date and PartyPiece fields read as null. The numeric
 * ids and the attached PartyPiece are set independently, so nothing keeps appPartyPieceId and
 * appPartyPiece in agreement.
 */
package com.galvaro.jufun.common.model;

import java.util.Date;

public class AppPartyTicket extends BaseModel{
    private int id;
    private String orderNo;//订单号
    private String ticketNo;//票号
    private Date createTime;
    private int payWay;
    private int status;
    /**
     * Cost is kept as a double plus a separate int costJifen, while payPrice and the needRefund
     * amounts below are Strings. Comparing or summing across them therefore needs those Strings
     * parsed first.
     */
    private double costPrice;
    private int costJifen;
    private Date costTime;
    /**
     * Both refund amounts are Strings, so an unset one is null, not 0, and callers must parse it
     * before doing arithmetic.
     */
    private String needRefundPrice;
    private String needRefundJifen;
    private Date refundTime;
    private String reason;

    /**
     * As primitives, these read 0 when never set. AppPartyTicketRefund keeps refundWay and
     * appCouponId as Integer, so copying values over from that side needs a null check before
     * unboxing.
     */
    private int refundWay;
    private int type;
    private int appCouponId;

    private int appPartyInfoId;
    private String payPrice;

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * Declared after its accessors and, unlike createTime or refundTime, held as a String, so any
     * date comparison must parse it first.
     */
    private String useTime;
    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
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

    // Party类对象id
    private int appPartyPieceId;
    // Order类对象id
    private int appPartyOrderId;

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getCostJifen() {
        return costJifen;
    }

    public void setCostJifen(int costJifen) {
        this.costJifen = costJifen;
    }

    public Date getCostTime() {
        return costTime;
    }

    public void setCostTime(Date costTime) {
        this.costTime = costTime;
    }

    public String getNeedRefundPrice() {
        return needRefundPrice;
    }

    public void setNeedRefundPrice(String needRefundPrice) {
        this.needRefundPrice = needRefundPrice;
    }

    public String getNeedRefundJifen() {
        return needRefundJifen;
    }

    public void setNeedRefundJifen(String needRefundJifen) {
        this.needRefundJifen = needRefundJifen;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public PartyPiece getAppPartyPiece() {
        return appPartyPiece;
    }

    public void setAppPartyPiece(PartyPiece appPartyPiece) {
        this.appPartyPiece = appPartyPiece;
    }

    /**
     * Starts false for every new ticket and changes only through setIsClicked; it is read through
     * isClicked.
     */
    private boolean isClicked = false;

    public boolean isClicked() {
        return isClicked;
    }

    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public int getAppPartyInfoId() {
        return appPartyInfoId;
    }

    public void setAppPartyInfoId(int appPartyInfoId) {
        this.appPartyInfoId = appPartyInfoId;
    }

    /**
     * Optional linked PartyPiece object, null until setAppPartyPiece is called; it is stored
     * separately from appPartyPieceId and is never derived from it.
     */
    private PartyPiece appPartyPiece;
}
