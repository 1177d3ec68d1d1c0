/*
 * Holds one party record as a mutable bean extending BaseModel. Ids and yes/no flags are boxed
 * Integers or ints; prices, times, coordinates and descriptions are Strings; and there are nested
 * lists of users, covers, images, pieces, praises, rates and comments. Each getter returns its
 * field and each setter stores its argument with no validation, conversion or copying, so a list
 * taken from a getter is the very list this record holds. A few lists, plus the currentUser,
 * createUser and appTemplate objects, are created at construction and start non-null; every other
 * reference field starts null. PartyIndexModel, PartyListModel and PartyOrderRow all carry this
 * type as their party record.
 */
package com.galvaro.jufun.common.model;

import java.util.ArrayList;
import java.util.List;

public class PartyInfo extends BaseModel {
    /**
     * id is boxed, so getId returns null until setId runs; assigning that null to an int unboxes
     * it and throws NullPointerException.
     */
    private Integer id;
    /**
     * guideRes and guidePostion are primitive ints with no initializer, so each reads 0 until set.
     */
    private int guideRes;
    private int guidePostion;
    private String outGroupId;
    private Integer cmsBusinessInfoId; // 线下门店id // 线上时间id
    private Integer appBasePartyTagId;
    private Integer appBasePartyTypeId; // 活动类型
    private Integer appUserInfoId;  //活动创始人Id
    private Integer subType;            // 子类型
    /**
     * cityId and destCityId are set independently of cityName, destCityName and targetCityName,
     * and nothing here keeps an id and its name in step.
     */
    private Integer cityId;             // 城市域id
    private Integer destCityId;         // 目标城市域id
    private Integer applyLimit;         // 达人报名数限制
    /**
     * setStatus stores any Integer without a range check, so codes outside the listed ones, as
     * well as null, can reach callers.
     */
    private Integer status;   // 状态 1-已发布 2-已完成 5-已关闭
    private Integer updateTimes;     // 修改次数
    /**
     * The isAudit, isEnd, isOpen, isContent, isFree and deleteForMe flags are boxed, which gives
     * them a third state, null, when never set. Check for null, or use Integer.valueOf(1).equals,
     * before testing against 1.
     */
    private Integer isAudit;                    //是否审核通过时创建0-未审核 1-审核通过， 使用场景：申请成为达人创建派对
    private Integer isEnd;             // 是否结束 1是 0否
    private Integer isOpen;             // 是否公开 1是 0否
    private Integer isContent;          // 是否内容派对 1是 0否
    private Integer isFree;                    // 是否免费 1是 0否
    private Integer payWay;               // 1是微智能 2线下支付
    /**
     * sort is boxed and may be null, so any comparator built on getSort must handle null before
     * comparing.
     */
    private Integer sort;                        // 后台管理员设置的派对顺序
    private Integer deleteForMe;               // 是否被当前用户删除 1是 0否
    private Integer cmsSearchWordsId;   // 热搜词id
    private String keywords;            // 热搜词
    private String name;                // 活动名称
    private String tags;
    private String area;
    /**
     * beginPrice, endPrice, displayPrice, perCapita and birdMarketPrice are all Strings, so any
     * numeric comparison needs parsing by the caller. Nothing here checks that beginPrice is below
     * endPrice.
     */
    private String beginPrice;    // 价格起点
    /**
     * Times are Strings kept in whatever format the setter receives, and no parsing or ordering
     * check links beginTime, endTime, cancelTime, createTime or updateTime.
     */
    private String beginTime;    // 派对活动开始时间
    private String cancelTime;      // 派对取消时间
    private String cellphone;          // 达人手机号
    private String cityName;                // 城市名称
    private String targetCityName;
    private String content;     // 派对详情
    private String coverUrl;    // 封面URL
    private String createTime;          // 创建时间
    private String destCityName;        // 目标城市名称
    private String displayPrice;        // 派对价格描述
    private String endPrice;    // 价格终点
    private String endTime;    // 派对活动结束时间
    private String h5url;                //h5地址
    private String houseNo;                 // 预热用房间ID
    private String intro;               // 派对简介
    /**
     * lat and lag are Strings, so they must be parsed to numbers before any map or distance use;
     * an unset coordinate is null, not 0.
     */
    private String lat;              // 派对纬度坐标
    private String lag;               // 派对经度坐标
    private String organizer;           // 派对组织者
    private String perCapita;           // 平均消费
    private String recommendTime;       // 推荐时间
    private String registAddress;                  // 报名用户的默认地址
    private String street;                // 运营默认 街道
    private String updateTime;                // 修改时间
    private String timeDesc;  // 时间描述,直接显示
    /**
     * pictureList starts null, as does partyImageList, while partyCoverList starts empty; the
     * three lists are set independently of each other.
     */
    private List<String> pictureList;   // 图片地址列表
    /**
     * phoneList is a single String, not a List, so any splitting into separate numbers is left to
     * callers.
     */
    private String phoneList;
    private String video;               // 视频
    /**
     * This list starts null, unlike auditSuccessUserList on the next line, which starts as an
     * empty ArrayList; code walking both lists must null-check this one.
     */
    private List<AppUserInfo> waitAuditUserList; //待审核排行列表
    private List<AppUserInfo> auditSuccessUserList = new ArrayList<>();// 报名成功人员列表
    /**
     * partyCoverList starts as an empty ArrayList, so getPartyCoverList returns a list even when
     * no covers were set.
     */
    private List<AppPartyCover> partyCoverList = new ArrayList<>();
    private String address;
    /**
     * orderId and registStatus are primitive ints, so both read 0 when their setters have not run.
     */
    private int orderId;
    private int registStatus;
    /**
     * favorite and praise default to false; the explicit initializers match Java's default for
     * boolean.
     */
    private boolean favorite = false;
    private boolean praise = false;
    /**
     * Left unset, this reads 0, which the note on this line maps to an ordinary party.
     */
    private int bizStoreType; //1:嗨店派对，0：普通派对
    /**
     * currentUser is created at construction, so getCurrentUser returns an object without a prior
     * set; setCurrentUser(null) removes that, and createUser below follows the same pattern.
     */
    private AppUserInfo currentUser =new AppUserInfo();
    /**
     * praiseList starts null even though praise above is a plain boolean; the flag and the list
     * are set separately.
     */
    private List<PartyPraise> praiseList;
    /**
     * This list is typed with the UI layer's ContactItem by its full name, so this model depends
     * on the com.galvaro.jufun.ui.contact package; it starts as an empty ArrayList.
     */
    private List<com.galvaro.jufun.ui.contact.ContactItem> contactItems = new ArrayList<>();
    private List<PartyPiece> pieceList;
    /**
     * appPartyCounter, partyTag, partyType and the rate and comment lists start null and are
     * filled only through their setters.
     */
    private PartyCounter appPartyCounter;
    private String placeName;   //场地名
    /**
     * appBasePartyLabelId is a primitive int, so it reads 0 when unset, whereas the boxed
     * appBasePartyTagId and appBasePartyTypeId above read null.
     */
    private int appBasePartyLabelId; // 活动标签
    /**
     * partyTag and partyType are stored separately from appBasePartyTagId and appBasePartyTypeId,
     * so setting one does not update the other.
     */
    private PartyTag partyTag;
    private PartyType partyType;
    private String posterUrl;
    private String recommendWord; // 推荐语
    /**
     * orderLimit is a primitive int, so an unset value reads 0, while the boxed applyLimit reads
     * null.
     */
    private int orderLimit;
    private String notice; //注意事项
    private List<PartyImage> partyImageList;
    private int appTemplateId;
    private String birdMarketPrice; // 鸟淘价格
    private AppUserInfo createUser =new AppUserInfo();
    private List<AppUserInfo> randMeetUserList = new ArrayList<>();
    private List<AppUserInfo> meetUserList = new ArrayList<>();
    private String bizUserIntro; //达人的简介
    /**
     * appTemplate starts as a new AppTemplate and is set independently of appTemplateId; nothing
     * here keeps the two consistent.
     */
    private AppTemplate appTemplate = new AppTemplate(); // 类型模板信息
    /**
     * This field name starts with a capital letter; its accessors are getAppPartyRateTypeList and
     * setAppPartyRateTypeList.
     */
    private List<PartyRateType>AppPartyRateTypeList;
    private List<PartyRate> appPartyRateList;
    private List<AppPartyComment> commentList;
    private String bizUserLogo;
    private String bizUserName;

    public String getOutGroupId() {
        return outGroupId;
    }

    public void setOutGroupId(String outGroupId) {
        this.outGroupId = outGroupId;
    }

    /**
     * Returns the held list itself, so adding to or clearing the result changes this record; every
     * list getter in this class behaves the same way.
     */
    public List<AppPartyCover> getPartyCoverList() {
        return partyCoverList;
    }

    public void setPartyCoverList(List<AppPartyCover> partyCoverList) {
        this.partyCoverList = partyCoverList;
    }

    public int getBizStoreType() {
        return bizStoreType;
    }

    public void setBizStoreType(int bizStoreType) {
        this.bizStoreType = bizStoreType;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public AppUserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(AppUserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public List<AppUserInfo> getAuditSuccessUserList() {
        return auditSuccessUserList;
    }

    /**
     * Stores the reference as given, so passing null replaces the initial empty list;
     * getAuditSuccessUserList then returns null, and iterating it throws NullPointerException.
     */
    public void setAuditSuccessUserList(List<AppUserInfo> auditSuccessUserList) {
        this.auditSuccessUserList = auditSuccessUserList;
    }

    public int getGuideRes() {
        return guideRes;
    }

    public void setGuideRes(int guideRes) {
        this.guideRes = guideRes;
    }

    public int getGuidePostion() {
        return guidePostion;
    }

    public void setGuidePostion(int guidePostion) {
        this.guidePostion = guidePostion;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<PartyRate> getAppPartyRateList() {
        return appPartyRateList;
    }

    public void setAppPartyRateList(List<PartyRate> appPartyRateList) {
        this.appPartyRateList = appPartyRateList;
    }

    public List<PartyRateType> getAppPartyRateTypeList() {
        return AppPartyRateTypeList;
    }

    public void setAppPartyRateTypeList(List<PartyRateType> appPartyRateTypeList) {
        // The parameter differs from the field only in the case of its first letter, so the bare
        // name on the left is the field. Renaming the parameter to match would turn this into a
        // self-assignment unless this. is added.
        AppPartyRateTypeList = appPartyRateTypeList;
    }

    public List<AppPartyComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<AppPartyComment> commentList) {
        this.commentList = commentList;
    }

    public List<PartyImage> getPartyImageList() {
        return partyImageList;
    }

    public void setPartyImageList(List<PartyImage> partyImageList) {
        this.partyImageList = partyImageList;
    }

    public PartyTag getPartyTag() {
        return partyTag;
    }

    public void setPartyTag(PartyTag partyTag) {
        this.partyTag = partyTag;
    }

    public PartyType getPartyType() {
        return partyType;
    }

    public void setPartyType(PartyType partyType) {
        this.partyType = partyType;
    }

    public List<PartyPiece> getPieceList() {
        return pieceList;
    }

    public void setPieceList(List<PartyPiece> pieceList) {
        this.pieceList = pieceList;
    }

    public List<PartyPraise> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<PartyPraise> praiseList) {
        this.praiseList = praiseList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAppBasePartyTagId() {
        return appBasePartyTagId;
    }

    public void setAppBasePartyTagId(Integer appBasePartyTagId) {
        this.appBasePartyTagId = appBasePartyTagId;
    }

    public Integer getAppBasePartyTypeId() {
        return appBasePartyTypeId;
    }

    public void setAppBasePartyTypeId(Integer appBasePartyTypeId) {
        this.appBasePartyTypeId = appBasePartyTypeId;
    }

    public PartyCounter getAppPartyCounter() {
        return appPartyCounter;
    }

    public void setAppPartyCounter(PartyCounter appPartyCounter) {
        this.appPartyCounter = appPartyCounter;
    }

    public Integer getAppUserInfoId() {
        return appUserInfoId;
    }

    public void setAppUserInfoId(Integer appUserInfoId) {
        this.appUserInfoId = appUserInfoId;
    }

    public Integer getApplyLimit() {
        return applyLimit;
    }

    public void setApplyLimit(Integer applyLimit) {
        this.applyLimit = applyLimit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBeginPrice() {
        return beginPrice;
    }

    public void setBeginPrice(String beginPrice) {
        this.beginPrice = beginPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getCmsBusinessInfoId() {
        return cmsBusinessInfoId;
    }

    public void setCmsBusinessInfoId(Integer cmsBusinessInfoId) {
        this.cmsBusinessInfoId = cmsBusinessInfoId;
    }

    public Integer getCmsSearchWordsId() {
        return cmsSearchWordsId;
    }

    public void setCmsSearchWordsId(Integer cmsSearchWordsId) {
        this.cmsSearchWordsId = cmsSearchWordsId;
    }

    /**
     * Reads consulted, which is declared near the end of the class; field order does not matter
     * for access inside a class body.
     */
    public String getConsulted() {
        return consulted;
    }

    public void setConsulted(String consulted) {
        this.consulted = consulted;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AppUserInfo getCreateUser() {
        return createUser;
    }

    public void setCreateUser(AppUserInfo createUser) {
        this.createUser = createUser;
    }

    public Integer getDeleteForMe() {
        return deleteForMe;
    }

    public void setDeleteForMe(Integer deleteForMe) {
        this.deleteForMe = deleteForMe;
    }

    public Integer getDestCityId() {
        return destCityId;
    }

    public void setDestCityId(Integer destCityId) {
        this.destCityId = destCityId;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Integer isAudit) {
        this.isAudit = isAudit;
    }

    public Integer getIsContent() {
        return isContent;
    }

    public void setIsContent(Integer isContent) {
        this.isContent = isContent;
    }

    public Integer getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Integer isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Returns null for a record whose free flag was never set, which is neither 1 nor 0.
     */
    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public void setPayWay(Integer payWay) {
        this.payWay = payWay;
    }

    public String getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(String perCapita) {
        this.perCapita = perCapita;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }


    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns the boxed status, so a test such as getStatus() == 2 unboxes it and throws
     * NullPointerException if status was never set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public void setTargetCityName(String targetCityName) {
        this.targetCityName = targetCityName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getUpdateTimes() {
        return updateTimes;
    }

    public void setUpdateTimes(Integer updateTimes) {
        this.updateTimes = updateTimes;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<AppUserInfo> getWaitAuditUserList() {
        return waitAuditUserList;
    }

    public void setWaitAuditUserList(List<AppUserInfo> waitAuditUserList) {
        this.waitAuditUserList = waitAuditUserList;
    }

    /**
     * weight is a primitive int declared near the end of the class, so this returns 0 until
     * setWeight runs.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(String phoneList) {
        this.phoneList = phoneList;
    }

    public int getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(int orderLimit) {
        this.orderLimit = orderLimit;
    }

    /**
     * bizUserId is an int, so it reads 0 when unset, while appUserInfoId above is a boxed Integer
     * that reads null.
     */
    public int getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(int bizUserId) {
        this.bizUserId = bizUserId;
    }

    public List<com.galvaro.jufun.ui.contact.ContactItem> getContactItems() {
        return contactItems;
    }

    public void setContactItems(List<com.galvaro.jufun.ui.contact.ContactItem> contactItems) {
        this.contactItems = contactItems;
    }


    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getAppBasePartyLabelId() {
        return appBasePartyLabelId;
    }

    public void setAppBasePartyLabelId(int appBasePartyLabelId) {
        this.appBasePartyLabelId = appBasePartyLabelId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getRecommendWord() {
        return recommendWord;
    }

    public void setRecommendWord(String recommendWord) {
        this.recommendWord = recommendWord;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getAppTemplateId() {
        return appTemplateId;
    }

    public void setAppTemplateId(int appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    public String getBirdMarketPrice() {
        return birdMarketPrice;
    }

    public void setBirdMarketPrice(String birdMarketPrice) {
        this.birdMarketPrice = birdMarketPrice;
    }

    public List<AppUserInfo> getMeetUserList() {
        return meetUserList;
    }

    /**
     * Like the other lists created at construction, meetUserList and randMeetUserList start empty
     * and become null only if null is passed to their setters.
     */
    public void setMeetUserList(List<AppUserInfo> meetUserList) {
        this.meetUserList = meetUserList;
    }

    public List<AppUserInfo> getRandMeetUserList() {
        return randMeetUserList;
    }

    public void setRandMeetUserList(List<AppUserInfo> randMeetUserList) {
        this.randMeetUserList = randMeetUserList;
    }

    public String getBizUserIntro() {
        return bizUserIntro;
    }

    public void setBizUserIntro(String bizUserIntro) {
        this.bizUserIntro = bizUserIntro;
    }

    public AppTemplate getAppTemplate() {
        return appTemplate;
    }

    public void setAppTemplate(AppTemplate appTemplate) {
        this.appTemplate = appTemplate;
    }

    public String getBizUserLogo() {
        return bizUserLogo;
    }

    public void setBizUserLogo(String bizUserLogo) {
        this.bizUserLogo = bizUserLogo;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public void setBizUserName(String bizUserName) {
        this.bizUserName = bizUserName;
    }

    //用户ID
    private int bizUserId;
    /**
     * consulted is a String, so it holds display text rather than a number, and it starts null
     * like landMark below.
     */
    private String consulted; //多少人在看
    private String landMark; // 地标地址
    private int weight;


    // 已审核人数、已报名人数（附近活动列表）
    private int auditNumber;
    /**
     * auditNumber and applyedNumber are plain ints set on their own; nothing here derives them
     * from the sizes of auditSuccessUserList or waitAuditUserList.
     */
    private int applyedNumber;

    public int getAuditNumber() {
        return auditNumber;
    }

    public void setAuditNumber(int auditNumber) {
        this.auditNumber = auditNumber;
    }

    public int getApplyedNumber() {
        return applyedNumber;
    }

    public void setApplyedNumber(int applyedNumber) {
        this.applyedNumber = applyedNumber;
    }
}
