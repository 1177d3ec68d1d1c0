/*
 * Builds request URLs against a second, separate host, chosen the same way. The private
 * REQUEST_HOST_TJ_TAG is matched against the tags in a private two-entry enum, and the matching
 * address goes in front of the caller's path.
 */
package com.galvaro.jufun.common.request;

import android.text.TextUtils;

public class TjRequestUrlDef {

	/**
	 * 测试环境
	 **/
	public static final String REQUEST_HOST_TJ_TEST_ENVIRONMENT = "http://tj-test.example";

	/**
	 * 正式环境
	 **/
	@Deprecated
	public static final String REQUEST_HOST_TJ_PRODUCET_ENVIRONMENT = "http://tj.example";

	private static final int REQUEST_HOST_TJ_TAG = 12;

	/**
	 * 拼凑url
	 */
	public static String generateRequestUrl(String originalUrl) {
		// Null or empty paths give null; otherwise the result is the host plus the trimmed path,
		// with no separator added.
		return TextUtils.isEmpty(originalUrl) ? null : ((originalUrl.trim().endsWith("/") ? getRequestHost().concat(
				originalUrl.trim()) : getRequestHost().concat(originalUrl.trim())));
	}

	/**
	 * 获取主域名
	 */
	private static String getRequestHost() {
		String result = "";
		// Any tag other than 12 or 8 leaves the host empty, so only the path is returned.
		if (REQUEST_HOST_TJ_TAG == EnumTJRequsetUrl.REQUEST_HOST_TJ_PRODUCET_ENVIRONMENT.getTag()) {
			result = EnumTJRequsetUrl.REQUEST_HOST_TJ_PRODUCET_ENVIRONMENT.getRequestHost();
		} else if (REQUEST_HOST_TJ_TAG == EnumTJRequsetUrl.REQUEST_HOST_TJ_TEST_ENVIRONMENT.getTag()) {
			result = EnumTJRequsetUrl.REQUEST_HOST_TJ_TEST_ENVIRONMENT.getRequestHost();
		}

		return result;
	}

	private enum EnumTJRequsetUrl {
		/**
		 * 正式地址
		 */
		REQUEST_HOST_TJ_PRODUCET_ENVIRONMENT(12, "http://tj.example"),
		/** 测试地址 */
		REQUEST_HOST_TJ_TEST_ENVIRONMENT(8, "http://tj-test.example"); // 测试环境

		/**
		 * 标签
		 */
		private int tag;

		/**
		 * 地址
		 */
		private String requestHost;

		public int getTag() {
			return tag;
		}

		public void setTag(int tag) {
			this.tag = tag;
		}

		public String getRequestHost() {
			return requestHost;
		}

		public void setRequestHost(String requestHost) {
			this.requestHost = requestHost;
		}

		private EnumTJRequsetUrl(int tag, String requestHost) {
			this.tag = tag;
			this.requestHost = requestHost;
		}
	}

}
