/*
 * Holds the physical-store details of a shop: its panorama video, selling point, store type, crowd
 * tags, opening hours, per-capita spend, operating status, assigned operator and timestamps. It
 * neither extends BaseModel nor implements Serializable. Every member is an unchecked get/set
 * pair.
 */
package com.galvaro.jufun.common.model;

import java.util.Date;

public class BizPhysicalStore{

    private int id;//
    private String threedVideoUrl;//全景视频地址
    private String sellPoint;//卖点
    private int bizStoreTypeId;//关联public_店铺类型
    /**
     * Kept as one String, so callers split it on commas to get individual tags; it is null until
     * set.
     */
    private String crowdTags;//逗号分隔,消费人群标签
    private String shopTime;//营业时间
    /**
     * A String rather than a number, so arithmetic or sorting by spend needs a parse first.
     */
    private String perCapita;//人均消费(元)
    /**
     * Boxed, so it can be null when not set. The setter does not enforce the 0 to 100 range, so
     * callers must keep values within it.
     */
    private Integer operatorStatus;//经营状态(百分比)(0-100)
    /**
     * Like bizStoreTypeId and id, this is a primitive int and reads 0 when never set.
     */
    private int bizOperatorId;//运营人员id
    private Date createTime;//创建时间
    private Date updateTime;//更新时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThreedVideoUrl() {
        return threedVideoUrl;
    }

    public void setThreedVideoUrl(String threedVideoUrl) {
        this.threedVideoUrl = threedVideoUrl;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public int getBizStoreTypeId() {
        return bizStoreTypeId;
    }

    public void setBizStoreTypeId(int bizStoreTypeId) {
        this.bizStoreTypeId = bizStoreTypeId;
    }

    public String getCrowdTags() {
        return crowdTags;
    }

    public void setCrowdTags(String crowdTags) {
        this.crowdTags = crowdTags;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public String getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(String perCapita) {
        this.perCapita = perCapita;
    }

    public Integer getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(Integer operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public int getBizOperatorId() {
        return bizOperatorId;
    }

    public void setBizOperatorId(int bizOperatorId) {
        this.bizOperatorId = bizOperatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
