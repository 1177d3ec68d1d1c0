/*
 * Wraps a response that has a response code and message through BaseModel, plus a body holding the
 * WeChat Pay order fields. The body carries app id, partner id, prepay id, nonce, timestamp,
 * package and signature, all as strings.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;

/**
 * Answer of the WeChat pay order request.
 */
public class AppWxModel extends BaseModel {

	private AppWxBody body;

	public AppWxBody getBody() {
		return body;
	}

	public void setBody(AppWxBody body) {
		this.body = body;
	}

	/**
	 * AppWxBody is a non-static inner class, so each instance keeps a reference to an enclosing
	 * AppWxModel, and building one directly needs outerInstance.new AppWxBody().
	 */
	public class AppWxBody implements Serializable {

		private String appId;
		private String partnerid;
		private String prepayid;
		private String nonceStr;
		private String timeStamp;
		private String packageStr;
		private String paySign;

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getPartnerid() {
			return partnerid;
		}

		public void setPartnerid(String partnerid) {
			this.partnerid = partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public void setPrepayid(String prepayid) {
			this.prepayid = prepayid;
		}

		public String getNonceStr() {
			return nonceStr;
		}

		public void setNonceStr(String nonceStr) {
			this.nonceStr = nonceStr;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

		public void setTimeStamp(String timeStamp) {
			this.timeStamp = timeStamp;
		}

		public String getPackageStr() {
			return packageStr;
		}

		public void setPackageStr(String packageStr) {
			this.packageStr = packageStr;
		}

		public String getPaySign() {
			return paySign;
		}

		public void setPaySign(String paySign) {
			this.paySign = paySign;
		}
	}
}
