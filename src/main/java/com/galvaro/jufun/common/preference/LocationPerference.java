package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.text.TextUtils;

public class LocationPerference extends BasePreferences {


    private static LocationPerference mInstatnce;

    private String PREF_NAME_LOCATION = "location";

    @Override
    protected String getPreferenceName() {
        return PREF_NAME_LOCATION;
    }

    private LocationPerference(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LocationPerference getInstance(Context context) {
        if (mInstatnce == null) {
            mInstatnce = new LocationPerference(context);
        }
        return mInstatnce;
    }

    private static final String PREFS_KEY_USER_LATITUDE = "lat";

    private static final String PREFS_KEY_USER_LONGITUDE = "lng";

    private static final String PREFS_KEY_CHOICE_CITY_LONGITUDE = "city_lng";

    private static final String PREFS_KEY_CHOICE_CITY_LATITUDE = "city_lat";
    /**
     * 城市
     */
    private static final String PREFS_KEY_USER_CITY = "city";

    /**
     * 城市id
     */
    private static final String PREFS_KEY_USER_CITYID = "cityid";

    /**
     * 地址
     */
    private static final String PREFS_KEY_USER_ADDRESS = "address";

    public void setLocation(String lng, String lat, String city, String address) {
        setLongitude(lng);
        setLatitude(lat);
        setCity(city);
        setAddress(address);
    }

    /**
     * 用户位置信息
     */
    public void setLatitude(String lat) {
        if (!TextUtils.isEmpty(lat)) {
            setString(PREFS_KEY_USER_LATITUDE, lat);
        }
    }

    public String getLatitude() {
        String lat = getString(PREFS_KEY_USER_LATITUDE);
        if (TextUtils.isEmpty(lat)) {
            lat = "";
        }
        return lat;
    }

    /**
     * 选择的城市纬度
     */
    public void setChoiceLatitude(String lat) {
        if (!TextUtils.isEmpty(lat)) {
            setString(PREFS_KEY_CHOICE_CITY_LATITUDE, lat);
        }
    }

    public String getChoiceLatitude() {
        String lat = getString(PREFS_KEY_CHOICE_CITY_LATITUDE);
        if (TextUtils.isEmpty(lat)) {
            lat = "";
        }
        return lat;
    }
    /**
     * 选择的城市经度
     */
    public void setChoiceLongitude(String lng) {
        if (!TextUtils.isEmpty(lng)) {
            setString(PREFS_KEY_CHOICE_CITY_LONGITUDE, lng);
        }
    }

    public String getChoiceLongitude() {
        String lng = getString(PREFS_KEY_CHOICE_CITY_LONGITUDE);
        if (TextUtils.isEmpty(lng)) {
            lng = "";
        }
        return lng;
    }


    public void setLongitude(String lng) {
        if (!TextUtils.isEmpty(lng)) {
            setString(PREFS_KEY_USER_LONGITUDE, lng);
        }
    }

    public String getLongitude() {
        String lng = getString(PREFS_KEY_USER_LONGITUDE);
        if (TextUtils.isEmpty(lng)) {
            lng = "";
        }
        return lng;
    }


    public void setCity(String lng) {
        if (!TextUtils.isEmpty(lng)) {
            setString(PREFS_KEY_USER_CITY, lng);
        }
    }

    public String getCity() {
        String city = getString(PREFS_KEY_USER_CITY);
        if (TextUtils.isEmpty(city)) {
            city = "杭州";
        }
        return city;
    }


    public void setCityId(int cityid) {
        setInt(PREFS_KEY_USER_CITYID, cityid);
    }

    public int getCityId() {
        return getInt(PREFS_KEY_USER_CITYID, 3);
    }

    public void setAddress(String lng) {
        if (!TextUtils.isEmpty(lng)) {
            setString(PREFS_KEY_USER_ADDRESS, lng);
        }
    }

    public String getAddress() {
        String address = getString(PREFS_KEY_USER_ADDRESS);
        if (TextUtils.isEmpty(address)) {
            address = null;
        }
        return address;
    }


}
