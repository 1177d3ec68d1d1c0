package com.galvaro.jufun.common.response;

import java.io.Serializable;

/**
 * Where an uploaded picture ended up.
 */
public class UploadInfoResponse implements Serializable {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
