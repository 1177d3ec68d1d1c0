package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.text.TextUtils;

public class ChatPreference extends BasePreferences {
    private static final String TAG = ChatPreference.class.getSimpleName();
    private static ChatPreference mInstance;
    public static final String PREFS_KEY_USER_CHAT = "chatlist";

    private String PREF_NAME_CHAT = "config";

    @Override
    protected String getPreferenceName() {
        return PREF_NAME_CHAT;
    }

    private ChatPreference(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ChatPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ChatPreference(context);
        }
        return mInstance;
    }

    public void setChatList(String chat) {
        if (!TextUtils.isEmpty(chat)) {
            try {
                int userid = UserPreferences.getInstance(mContext).getUserId();
                if (userid > 0) {
                    setString(PREFS_KEY_USER_CHAT + userid, chat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getChatList() {
        String content = "";
        try {
            int userId = UserPreferences.getInstance(mContext).getUserId();
            if (userId > 0) {
                content = getString(PREFS_KEY_USER_CHAT + userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(content)) {
            content = null;
        }
        return content;
    }
}
