/*
 * Carries one home-page widget's data: plain strings for name, cover, selling point, crowd tags,
 * video and H5 links and share text, one nested article, a list of parties, and int codes for
 * label, store type, shop user, position and type. Accessors only read or replace fields. Nothing
 * here checks which fields fit which widget kind.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A home-page widget: a banner of articles, parties, a shop or a video.
 */
public class AppWidget implements Serializable {

	private int id;
	private String name;
	private String coverUrl;
	/**
	 * Holds one CmsArticlesPlain object, null until setArticles runs.
	 */
	private CmsArticlesPlain articles;
	private String sellPoint;
	/**
	 * Kept as one string; nothing here splits it into separate tags.
	 */
	private String crowdTags;
	private String videoUrl;
	private String h5Url;
	/**
	 * The list reference is stored and returned as is, so callers share it; it is null until set.
	 */
	private List<PartySimple> partyList;
	private String shareIntro;
	/**
	 * The int fields from here on default to 0 when never set, so a 0 cannot be told apart from a
	 * missing value.
	 */
	private int specialLabel;
	private int bizStoreTypeId;
	private int bizUserId;
	private int position;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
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

	public CmsArticlesPlain getArticles() {
		return articles;
	}

	public void setArticles(CmsArticlesPlain articles) {
		this.articles = articles;
	}

	public String getSellPoint() {
		return sellPoint;
	}

	public void setSellPoint(String sellPoint) {
		this.sellPoint = sellPoint;
	}

	public String getCrowdTags() {
		return crowdTags;
	}

	public void setCrowdTags(String crowdTags) {
		this.crowdTags = crowdTags;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	public List<PartySimple> getPartyList() {
		return partyList;
	}

	public void setPartyList(List<PartySimple> partyList) {
		this.partyList = partyList;
	}

	public String getShareIntro() {
		return shareIntro;
	}

	public void setShareIntro(String shareIntro) {
		this.shareIntro = shareIntro;
	}

	public int getSpecialLabel() {
		return specialLabel;
	}

	public void setSpecialLabel(int specialLabel) {
		this.specialLabel = specialLabel;
	}

	public int getBizStoreTypeId() {
		return bizStoreTypeId;
	}

	public void setBizStoreTypeId(int bizStoreTypeId) {
		this.bizStoreTypeId = bizStoreTypeId;
	}

	public int getBizUserId() {
		return bizUserId;
	}

	public void setBizUserId(int bizUserId) {
		this.bizUserId = bizUserId;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
