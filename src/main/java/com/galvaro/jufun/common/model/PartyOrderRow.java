/*
 * Groups one party order: the order, its party, its tickets, its rate, a status code, two refund
 * ticket counts and a coupon detail, each reached through a plain getter and setter with no
 * checks. Because it is Serializable, every object it holds must also be serializable when it is
 * written out.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * One order row. ticketList, party, order and orderRate are null until set, while coupon starts as
 * an empty CouponBuyDetailVO.
 */
public class PartyOrderRow implements Serializable {

    /**
     * id is a primitive int, so an unset id reads 0.
     */
    private int id;
    private AppPartyOrder order;
    private PartyInfo party;
    private List<AppPartyTicket> ticketList;
    private PartyRate orderRate;
    /**
     * 用户对派对订单的状态
     * -2 -进入派对
     * -1 -推荐派对
     * 0 - 刚进入未付款
     * 1 - 人数已满
     */
    private int status;

    /**
     * Both counts are declared in one statement and default to 0; nothing here ties them to the
     * size of ticketList.
     */
    private int refundOverNum, refundWaitNum;  //退款完成票数  正在退款票数
    private CouponBuyDetailVO coupon=new CouponBuyDetailVO();

    public CouponBuyDetailVO getCoupon() {
        return coupon;
    }

    /**
     * Stores the argument as given, so passing null replaces the initial empty CouponBuyDetailVO,
     * and getCoupon then returns null.
     */
    public void setCoupon(CouponBuyDetailVO coupon) {
        this.coupon = coupon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PartyInfo getParty() {
        return party;
    }

    public void setParty(PartyInfo party) {
        this.party = party;
    }

    public AppPartyOrder getOrder() {
        return order;
    }

    public void setOrder(AppPartyOrder order) {
        this.order = order;
    }

    public List<AppPartyTicket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<AppPartyTicket> ticketList) {
        this.ticketList = ticketList;
    }

    public PartyRate getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(PartyRate orderRate) {
        this.orderRate = orderRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefundOverNum() {
        return refundOverNum;
    }

    public void setRefundOverNum(int refundOverNum) {
        this.refundOverNum = refundOverNum;
    }

    public int getRefundWaitNum() {
        return refundWaitNum;
    }

    public void setRefundWaitNum(int refundWaitNum) {
        this.refundWaitNum = refundWaitNum;
    }

}
