/*
 * Wraps an UpLoadPicture body holding one url string.
 */
package com.galvaro.jufun.common.model;

/**
 * 上传图片
 */

public class UpLoadPictureModel extends BaseModel {

	private UpLoadPicture body;

	public UpLoadPicture getBody() {
		return body;
	}

	public void setBody(UpLoadPicture body) {
		this.body = body;
	}

	public class UpLoadPicture extends BaseModel {
		/**
		 * url has package access and no checks, so any string, or null, may be stored.
		 */
		String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
}
