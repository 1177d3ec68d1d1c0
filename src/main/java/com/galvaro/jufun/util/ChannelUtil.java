/*
 * Reads the UMENG_CHANNEL entry from the application's manifest meta-data. It falls back to
 * Config.getLastChannel() when the entry is missing or empty, or when the package lookup fails.
 */
package com.galvaro.jufun.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galvaro.jufun.data.sp.Config;

public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * The channel written into the manifest meta-data; without one, the fixed channel of Config.
     */
    public static String getChannelName(Context context) {
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(CHANNEL_KEY);
                // Meta-data values can come back as numbers rather than strings, so any value type
                // is turned into text here.
                channel = value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(channel) ? Config.getLastChannel() : channel;
    }
}
