package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.text.TextUtils;

public class CategoryPreference extends BasePreferences {

    private static final String PREFS_KEY_CATEGORY = "key_category_list";
    private static final String PREFS_KEY_CATEGORY_LIST = "chatlist";

    private static CategoryPreference mInstance;

    @Override
    protected String getPreferenceName() {
        return PREFS_KEY_CATEGORY_LIST;
    }

    private CategoryPreference(Context context) {
        mContext = context.getApplicationContext();
    }

    public static CategoryPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CategoryPreference(context);
        }
        return mInstance;
    }

    public void setCategorys(String cat) {
        if (!TextUtils.isEmpty(cat)) {
            setString(PREFS_KEY_CATEGORY, cat);
        }
    }

    public String getCategorys() {
        return getString(PREFS_KEY_CATEGORY);
    }
}
