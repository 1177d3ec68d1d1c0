package com.galvaro.jufun.common.util;

import com.galvaro.jufun.util.DigestUtils;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Util {

	public static String md5(String text) {
		return DigestUtils.getStringMD5(text);
	}
}
