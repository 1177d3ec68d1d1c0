/*
 * Wraps one private SharedPreferences file with a typed getter per stored value, and a setter for
 * most of them. Every setter uses apply, so getters see the new value at once while the disk write
 * happens in the background. Defaults when a key was never written: sound effect, both notice
 * states and the recharge flag read as 1, the live switch as 0, the private permission as false,
 * and both texts as an empty string.
 */
package com.galvaro.jufun.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches and values kept between runs: game sound effect, live switch, the two notice states,
 * the recharge flag with its failure text, the private chat permission and the chat tips message.
 * The int switches use 1 for on and 0 for off.
 */
public class DefaultValuePreferences {

    private static final String PREFERENCE_NAME = "default_value_preferences";

    /**
     * These strings are the stored identifiers. Renaming one leaves the value saved under the old
     * name unreadable, so the getter falls back to its default.
     */
    private static final String PREFS_KEY_SOUND_EFFECT = "prefs_key_sound_effect";
    private static final String PREFS_KEY_LIVE_SWITCH = "prefs_key_live_switch";
    private static final String PREFS_KEY_NOTICE_STATUS = "prefs_key_notice_status";
    private static final String PREFS_KEY_SCROLL_NOTICE_STATUS = "prefs_key_scroll_notice_status";
    private static final String PREFS_KEY_RECHARGE_FLAG = "prefs_key_recharge_flag";
    private static final String PREFS_KEY_RECHARGE_FAIL_DESC = "prefs_key_recharge_fail_desc";
    private static final String PREFS_KEY_CHAT_PRIVATE_PERMISSION = "prefs_key_chat_private_permission";
    private static final String PREFS_KEY_CHAT_TIPS_MESSAGE = "prefs_key_chat_tips_message";

    private static DefaultValuePreferences instance;

    private final SharedPreferences preferences;

    private DefaultValuePreferences(Context context) {
        // Using the application context keeps this long-lived singleton from holding on to an
        // Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Built from the first caller's context; contexts passed to later calls are not used.
     */
    public static synchronized DefaultValuePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultValuePreferences(context);
        }
        return instance;
    }

    public int getSoundEffect() {
        return preferences.getInt(PREFS_KEY_SOUND_EFFECT, 1);
    }

    public void setSoundEffect(int soundEffect) {
        preferences.edit().putInt(PREFS_KEY_SOUND_EFFECT, soundEffect).apply();
    }

    public int getLiveSwitch() {
        return preferences.getInt(PREFS_KEY_LIVE_SWITCH, 0);
    }

    public void setLiveSwitch(int liveSwitch) {
        preferences.edit().putInt(PREFS_KEY_LIVE_SWITCH, liveSwitch).apply();
    }

    public int getNoticeStatus() {
        return preferences.getInt(PREFS_KEY_NOTICE_STATUS, 1);
    }

    public void setNoticeStatus(int noticeStatus) {
        preferences.edit().putInt(PREFS_KEY_NOTICE_STATUS, noticeStatus).apply();
    }

    /**
     * Reads the scroll notice key, which is stored apart from the plain notice status.
     */
    public int getScrollNoticeStatusNoticeStatus() {
        return preferences.getInt(PREFS_KEY_SCROLL_NOTICE_STATUS, 1);
    }

    public void setScrollNoticeStatusNoticeStatus(int scrollNoticeStatus) {
        preferences.edit().putInt(PREFS_KEY_SCROLL_NOTICE_STATUS, scrollNoticeStatus).apply();
    }

    public int getPrefsKeyRechargeFlag() {
        return preferences.getInt(PREFS_KEY_RECHARGE_FLAG, 1);
    }

    public String getPrefsKeyRechargeFailDesc() {
        return preferences.getString(PREFS_KEY_RECHARGE_FAIL_DESC, "");
    }

    public boolean isPrivatePermission() {
        return preferences.getBoolean(PREFS_KEY_CHAT_PRIVATE_PERMISSION, false);
    }

    public void setChatPrivatePermission(boolean privatePermission) {
        preferences.edit().putBoolean(PREFS_KEY_CHAT_PRIVATE_PERMISSION, privatePermission).apply();
    }

    public String getChatTipsMessage() {
        return preferences.getString(PREFS_KEY_CHAT_TIPS_MESSAGE, "");
    }
}
