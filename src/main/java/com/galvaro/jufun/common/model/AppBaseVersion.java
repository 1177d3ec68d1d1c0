/*
 * Holds the newest versionCode, the lowest allowed minVersionCode and a download link, through
 * plain accessors.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * The newest app version and the oldest one still allowed.
 */
public class AppBaseVersion implements Serializable {

	private int versionCode;
	/**
	 * Both codes read 0 until set, so a check such as installed < minVersionCode is false for any
	 * positive installed code when the field was never filled.
	 */
	private int minVersionCode;
	private String androidDownloadUrl;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getMinVersionCode() {
		return minVersionCode;
	}

	public void setMinVersionCode(int minVersionCode) {
		this.minVersionCode = minVersionCode;
	}

	public String getAndroidDownloadUrl() {
		return androidDownloadUrl;
	}

	public void setAndroidDownloadUrl(String androidDownloadUrl) {
		this.androidDownloadUrl = androidDownloadUrl;
	}
}
