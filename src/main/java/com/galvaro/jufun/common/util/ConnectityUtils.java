/*
 * Answers whether the device has a connected network, and of which kind, using the active network
 * reported by the connectivity service. It also reads a MAC address, either from the Wi-Fi service
 * or from the kernel's interface file. The three network checks share one lookup, which yields
 * null for a null context or a missing service, so each check then answers false instead of
 * failing.
 */
package com.galvaro.jufun.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Network state checks and the device MAC address used as device id in the tracking requests.
 */
public class ConnectityUtils {

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the active network is examined, so a network that is available but not active
		// counts as not connected.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// With Wi-Fi off and mobile data connected, this is false and isMobileConnected is true.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** The Wi-Fi MAC address, or null. */
	public static String getLocalMacAddressFromWifiInfo(Context context) {
		// Any failure, including a null context, ends in null rather than an exception.
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			return info == null ? null : info.getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	/** The MAC address of the first network interface as the kernel reports it, or null. */
	public static String getLocalMacAddressFromBusybox() {
		BufferedReader reader = null;
		try {
			// Reads only the first line of eth0's address file, trimmed of surrounding whitespace;
			// a missing file or an unreadable interface gives null.
			reader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"));
			String line = reader.readLine();
			return line == null ? null : line.trim();
		} catch (Exception e) {
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					// ignored
				}
			}
		}
	}
}
