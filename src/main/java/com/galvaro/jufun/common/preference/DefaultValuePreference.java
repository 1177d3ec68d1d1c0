package com.galvaro.jufun.common.preference;

import android.content.Context;

public class DefaultValuePreference extends BasePreferences {

    private static DefaultValuePreference instance;

    private String PREF_NAME_DEFAULT = "defaultvalue";

    public static final String PREFS_KEY_PARTY_INDEX = "partyIndex";

    @Override
    protected String getPreferenceName() {
        return PREF_NAME_DEFAULT;
    }

    private DefaultValuePreference(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DefaultValuePreference getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultValuePreference(context);
        }
        return instance;
    }


    public void setPartyIndex(boolean  partyIndex) {
        setBoolean(PREFS_KEY_PARTY_INDEX, partyIndex);
    }

    public boolean getPartyIndex() {
        return getBoolean(PREFS_KEY_PARTY_INDEX,true);
    }

    public void deletePartyIndex() {
        remove(PREFS_KEY_PARTY_INDEX);
    }

}
