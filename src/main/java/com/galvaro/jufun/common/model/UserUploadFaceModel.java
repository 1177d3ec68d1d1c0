/*
 * Carries the reply to an avatar or background upload, extending BaseModel with a nested body
 * holding two URL strings.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of an avatar or background upload.
 */
public class UserUploadFaceModel extends BaseModel {

	private UserUploadFaceBody body;

	public UserUploadFaceBody getBody() {
		return body;
	}

	public void setBody(UserUploadFaceBody body) {
		this.body = body;
	}

	public class UserUploadFaceBody implements Serializable {

		/**
		 * Both URLs share one body, so a single reply type serves both upload kinds; a URL that
		 * was never set reads as null.
		 */
		private String faceUrl;
		private String bgUrl;

		public String getFaceUrl() {
			return faceUrl;
		}

		public void setFaceUrl(String faceUrl) {
			this.faceUrl = faceUrl;
		}

		public String getBgUrl() {
			return bgUrl;
		}

		public void setBgUrl(String bgUrl) {
			this.bgUrl = bgUrl;
		}
	}
}
