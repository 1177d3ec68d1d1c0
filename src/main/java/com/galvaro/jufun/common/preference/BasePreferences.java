/*
 * Gives subclasses typed read and write helpers over a private SharedPreferences file named by
 * getPreferenceName. Every call looks the file up again through mContext, so mContext must be set
 * before the first call, and each write is a one-key edit committed synchronously.
 */
package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the preference classes: each subclass names its own preference file through
 * getPreferenceName and sets mContext in its constructor.
 */
public abstract class BasePreferences {

	protected Context mContext;

	protected abstract String getPreferenceName();

	private SharedPreferences getPreferences() {
		return mContext.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
	}

	public void setString(String key, String value) {
		// commit writes on the calling thread before returning; its success result is dropped
		// here, unlike in remove, which passes it back.
		getPreferences().edit().putString(key, value).commit();
	}

	public String getString(String key) {
		// Through this overload a missing key reads as null.
		return getString(key, null);
	}

	public String getString(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public void setInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public void setLong(String key, long value) {
		getPreferences().edit().putLong(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public boolean remove(String key) {
		return getPreferences().edit().remove(key).commit();
	}

	public void clear() {
		getPreferences().edit().clear().commit();
	}
}
