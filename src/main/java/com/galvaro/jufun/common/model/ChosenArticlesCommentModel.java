/*
 * Carries one comment on an article as a plain bean: numeric ids for two user records and the
 * article, a type code, the text, and a creation time kept as a String. Two AppUserInfo objects
 * can ride along with the raw ids, and every accessor only reads or writes its own field.
 */
package com.galvaro.jufun.common.model;

public class ChosenArticlesCommentModel extends BaseModel {


    private Integer id;
    /**
     * The Integer ids stay null until set, so callers must check before unboxing. Nothing here
     * ties appUserInfoIdA or appUserInfoIdB to the matching AppUserInfo fields below, so setting
     * an id leaves userComment and beUserComment unchanged.
     */
    private Integer appUserInfoIdA;
    private Integer appUserInfoIdB;
    private Integer cmsArticlesInfoId;
    /**
     * Stored as text exactly as given; this class does no parsing or format check.
     */
    private String creatTime;
    private Integer type;
    private String content;

    private AppUserInfo userComment;
    private AppUserInfo beUserComment;


    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getAppUserInfoIdA() {
        return appUserInfoIdA;
    }
    public void setAppUserInfoIdA(Integer appUserInfoIdA) {
        this.appUserInfoIdA = appUserInfoIdA;
    }
    public Integer getAppUserInfoIdB() {
        return appUserInfoIdB;
    }
    public void setAppUserInfoIdB(Integer appUserInfoIdB) {
        this.appUserInfoIdB = appUserInfoIdB;
    }
    public Integer getCmsArticlesInfoId() {
        return cmsArticlesInfoId;
    }
    public void setCmsArticlesInfoId(Integer cmsArticlesInfoId) {
        this.cmsArticlesInfoId = cmsArticlesInfoId;
    }
    public String getCreatTime() {
        return creatTime;
    }
    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public AppUserInfo getUserComment() {
        return userComment;
    }
    public void setUserComment(AppUserInfo userComment) {
        this.userComment = userComment;
    }
    public AppUserInfo getBeUserComment() {
        return beUserComment;
    }
    public void setBeUserComment(AppUserInfo beUserComment) {
        this.beUserComment = beUserComment;
    }





}
