/*
 * Returns a device identifier string: the telephony device ID when available, otherwise the
 * ANDROID_ID setting, otherwise an empty string.
 */
package com.galvaro.jufun.common.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class FunctionUtils {
	/**
	 * 
	 * @function:获取手机IMEI
	 * @param mContext
	 * @return
	 * 
	 */
	public static String getIMEI(Context mContext) {

		String imei = "";
		try {

			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(
					Context.TELEPHONY_SERVICE);

			// getDeviceId can throw, for example a SecurityException when the phone-state
			// permission is missing; the catch then falls back straight to ANDROID_ID.
			imei = tm.getDeviceId();
			if (imei == null || imei.length() == 0) {
				imei = Settings.Secure.getString(mContext.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			// Never returns null: a missing value yields an empty string.
			if (imei == null || imei.length() == 0) {
				imei = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			imei = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (imei == null) {
				imei = "";
			}
		}

		return imei;

	}

}
