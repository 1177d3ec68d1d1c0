package com.galvaro.jufun.ui.contact;

/**
 * Letter matching for the contact index.
 */
public class StringMatcher {

	/** Whether value starts with keyword, ignoring case; false when either is null or empty. */
	public static boolean match(String value, String keyword) {
		if (value == null || keyword == null || value.length() == 0 || keyword.length() == 0) {
			return false;
		}
		return value.toUpperCase().startsWith(keyword.toUpperCase());
	}
}
