/*
 * Holds per-party counters such as applied, remaining, viewed, commented, reported and refused
 * counts, together with the party id and its own id. Every method is a direct getter or setter,
 * and no counter is derived from another, so keeping them consistent, for example remaining
 * against applied, is left to callers.
 */
package com.galvaro.jufun.common.model;

public class PartyCounter extends BaseModel {

    /**
     * 参与人数
     */
    private Integer applyedNumber;

    /**
     * 剩余人数
     */
    private Integer restNumber;

    /**
     * auditNumber has no note of its own and, like the other Integer counters, is null until set.
     */
    private Integer auditNumber;

    /**
     * 访问人数
     */
    private Integer viewNumber;

    /**
     * 评论数
     */
    private Integer commentNumber;

    /**
     * 评分基数
     */
    private Integer rateNumber;

    /**
     * 赞基数
     */
    private Integer praiseNumber;

    /**
     * 举报数
     */
    private Integer reportNumber;
    /**
     * 点赞数
     */
    private Integer cheerNumber;
    /**
     * These three Integers get only plain accessors and are null until set.
     */
    private Integer aroundNumber;
    private Integer ontimeNumber;
    private Integer friendNumber;
    /**
     * 分数
     */
    private Integer scoreNumber;
    private Integer appPartyInfoId;
    private Integer id;
    /**
     * 拒绝报名源人数
     */
    private Integer refuseNumber;
    /**
     * orderNumber is a primitive int, so unlike every other counter here it defaults to 0 and can
     * never be null.
     */
    private int orderNumber;

    /**
     * Returns null when no id was set, like the other Integer counters.
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * An overload taking a primitive: a call with an int literal such as setId(5) binds here and
     * autoboxes into the Integer field. A null can only be stored through the Integer overload
     * below.
     */
    public void setId(int id) {
        this.id = id;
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

    public Integer getApplyedNumber() {
        return applyedNumber;
    }

    public void setApplyedNumber(Integer applyedNumber) {
        this.applyedNumber = applyedNumber;
    }

    /**
     * Stored independently of applyedNumber; nothing here recomputes it when the applied count
     * changes.
     */
    public Integer getRestNumber() {
        return restNumber;
    }

    public void setRestNumber(Integer restNumber) {
        this.restNumber = restNumber;
    }

    public Integer getAuditNumber() {
        return auditNumber;
    }

    public void setAuditNumber(Integer auditNumber) {
        this.auditNumber = auditNumber;
    }

    public Integer getRefuseNumber() {
        return refuseNumber;
    }

    public void setRefuseNumber(Integer refuseNumber) {
        this.refuseNumber = refuseNumber;
    }

    public Integer getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(Integer viewNumber) {
        this.viewNumber = viewNumber;
    }

    public Integer getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
    }

    /**
     * rateNumber and scoreNumber are separate fields, and this class never derives one from the
     * other.
     */
    public Integer getRateNumber() {
        return rateNumber;
    }

    public void setRateNumber(Integer rateNumber) {
        this.rateNumber = rateNumber;
    }

    public Integer getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(Integer praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public Integer getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(Integer reportNumber) {
        this.reportNumber = reportNumber;
    }

    public Integer getCheerNumber() {
        return cheerNumber;
    }

    public void setCheerNumber(Integer cheerNumber) {
        this.cheerNumber = cheerNumber;
    }

    public Integer getAroundNumber() {
        return aroundNumber;
    }

    public void setAroundNumber(Integer aroundNumber) {
        this.aroundNumber = aroundNumber;
    }

    public Integer getOntimeNumber() {
        return ontimeNumber;
    }

    public void setOntimeNumber(Integer ontimeNumber) {
        this.ontimeNumber = ontimeNumber;
    }

    public Integer getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(Integer friendNumber) {
        this.friendNumber = friendNumber;
    }

    public Integer getScoreNumber() {
        return scoreNumber;
    }

    public void setScoreNumber(Integer scoreNumber) {
        this.scoreNumber = scoreNumber;
    }

    /**
     * Returns the primitive field directly, so callers get 0 rather than null when no order count
     * was set.
     */
    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }
}
