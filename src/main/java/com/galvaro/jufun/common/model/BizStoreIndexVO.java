/*
 * Holds the summary of one store for index listings: store and owner ids, name, cover, panorama
 * video, selling point, store type and crowd tags, plus an activity label. Unlike
 * BizStoreDetailInfo, it extends BaseModel and leaves out address, contact, hours, spend, status
 * and operator data.
 */
package com.galvaro.jufun.common.model;

/**
 * 商店索引VO
 */
public class BizStoreIndexVO extends BaseModel {

    private int bizStoreId;//
    private int bizUserId;//所属者id
    private String name;//商店名称
    private String coverUrl;//封面URL

    private String threedVideoUrl;//全景视频地址

    private String sellPoint;//卖点
    private int bizStoreTypeId;//关联public_店铺类型
    /**
     * A single comma-separated String; callers split it to get individual tags.
     */
    private String crowdTags;//逗号分隔,消费人群标签

    //活动标签
    private int specialLabel = 3;
    public int getSpecialLabel() {
        return specialLabel;
    }

    public void setSpecialLabel(int specialLabel) {
        this.specialLabel = specialLabel;
    }

    public int getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(int bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBizStoreId() {
        return bizStoreId;
    }

    public void setBizStoreId(int bizStoreId) {
        this.bizStoreId = bizStoreId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getThreedVideoUrl() {
        return threedVideoUrl;
    }

    public void setThreedVideoUrl(String threedVideoUrl) {
        this.threedVideoUrl = threedVideoUrl;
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

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }
}
