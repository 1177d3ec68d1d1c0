/*
 * Realm-stored icon keyed by iconId, holding its remote url, a local path filled in after
 * construction, and an image type derived from the url.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAttitudeIcon extends RealmObject {

	@PrimaryKey
	private int iconId;

	private String url;
	private String localPath;//本地存储路径

	private int imageType;//1 png   2 apng

	public RealmAttitudeIcon() {
	}

	public RealmAttitudeIcon(int iconId, String url) {
		this.iconId = iconId;
		this.url = url;
		// A url containing "apng", such as ".../smile.apng", gives type 2 and any other url gives
		// 1; a null url throws NullPointerException here.
		this.imageType = url.contains("apng") ? 2 : 1;
	}

	public String getUrl() {
		return url;
	}

	public int getIconId() {
		return iconId;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public int getImageType() {
		return imageType;
	}
}
