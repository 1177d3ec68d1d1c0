/*
 * Realm-stored photo record keyed by albumId, keeping the owning user id, image url, creation time
 * and description as plain fields, which are filled either through the full constructor or through
 * the setters.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Description：数据库保存的照片
 */

public class RealmAlbum extends RealmObject {

	@PrimaryKey
	private int albumId;// 图片ID 数据库主键
	private int userId;// 用户ID
	private String url;// 图片url
	private String createTime;// 创建时间
	private String description;// 图片描述

	/**
	 * Leaves every field at its default; Realm needs a public no-argument constructor to build
	 * managed instances.
	 */
	public RealmAlbum() {
	}

	public RealmAlbum(int albumId, int userId, String url, String createTime, String description) {

		this.albumId = albumId;
		this.userId = userId;
		this.url = url;
		this.createTime = createTime;
		this.description = description;
	}

	public int getAlbumId() {
		return albumId;
	}

	/**
	 * Must stay unique among stored albums because it is the Realm primary key.
	 */
	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
