/*
 * Holds the full detail of one store for display. This covers its id and owner, name, cover,
 * address, H5 page, coordinates, contact and content, the same physical-store fields as
 * BizPhysicalStore, and the assigned operator's id, name, photo and intro. It does not extend
 * BaseModel, and BizStoreDetailModel carries it inside its body. All members are unchecked get/set
 * pairs, so unset ints read 0 and other fields read null.
 */
package com.galvaro.jufun.common.model;

/**
 * 商店详细VO
 */
public class BizStoreDetailInfo {

    /**
     * bizStoreId and bizUserId are primitives and read 0 when never set.
     */
    private int bizStoreId;//
    private int bizUserId;//所属者id
    private String name;//商店名称
    private String coverUrl;//封面URL
    private String address;//商店地址
    private String h5Url;//商店H5的URL
    private String threedVideoUrl;//全景视频地址
    /**
     * Coordinates are kept as Strings, so they must be parsed to numbers before any distance or
     * map calculation, and a malformed value only fails at that parse.
     */
    private String lat;//′纬度′
    private String lag;// 经度
    private String contact;// 联系方式
    private String content;// 活动内容
    private String sellPoint;//卖点
    private int bizStoreTypeId;//关联public_店铺类型
    /**
     * One String; split it on commas to get individual tags.
     */
    private String crowdTags;//逗号分隔,消费人群标签
    private String shopTime;//营业时间
    /**
     * Text, not a number, so it must be parsed before comparing spend between stores.
     */
    private String perCapita;//人均消费(元)
    /**
     * Boxed, so it can be null. Nothing here enforces the 0 to 100 range, so values outside it
     * pass through unchanged.
     */
    private Integer operatorStatus;//经营状态(百分比)(0-100)

    /**
     * The operator fields are flattened into this object rather than referencing a separate
     * operator type. They are set one by one, and nothing keeps the name, photo and intro
     * consistent with bizOperatorId.
     */
    private int bizOperatorId;//运营人员ID
    private String bizOperatorName;//运营人员姓名

    private String bizOperatorPhotoUrl;//运营人员头像地址
    private String bizOperatorIntro;// 运营人员简介

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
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

    public String getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(String perCapita) {
        this.perCapita = perCapita;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getBizOperatorName() {
        return bizOperatorName;
    }

    public void setBizOperatorName(String bizOperatorName) {
        this.bizOperatorName = bizOperatorName;
    }

    public String getBizOperatorPhotoUrl() {
        return bizOperatorPhotoUrl;
    }

    public void setBizOperatorPhotoUrl(String bizOperatorPhotoUrl) {
        this.bizOperatorPhotoUrl = bizOperatorPhotoUrl;
    }

    public String getBizOperatorIntro() {
        return bizOperatorIntro;
    }

    public void setBizOperatorIntro(String bizOperatorIntro) {
        this.bizOperatorIntro = bizOperatorIntro;
    }
}
