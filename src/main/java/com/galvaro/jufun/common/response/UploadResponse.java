/*
 * Response envelope from BaseEntity whose info field carries an UploadInfoResponse.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.request.BaseEntity;

public class UploadResponse extends BaseEntity {

	private UploadInfoResponse info;

	public UploadInfoResponse getInfo() {
		return info;
	}

	public void setInfo(UploadInfoResponse info) {
		this.info = info;
	}
}
