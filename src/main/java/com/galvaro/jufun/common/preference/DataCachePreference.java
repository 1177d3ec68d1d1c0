package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.common.util.FileUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataCachePreference extends BasePreferences {

    private static DataCachePreference mInstatnce;

    private String PREF_NAME_DATA_CACHE = "datacache";

    @Override
    protected String getPreferenceName() {
        return PREF_NAME_DATA_CACHE;
    }

    private DataCachePreference(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DataCachePreference getInstance(Context context) {
        if (mInstatnce == null) {
            mInstatnce = new DataCachePreference(context);
        }
        return mInstatnce;
    }

    private static final String PREFS_KEY_PARTY_FILTER = "partyfilter";

    private static final String PREFS_KEY_PARTY_SEARCH = "partysearch";

    private static final String PREFS_KEY_BASE_TYPE_LIST = "baseTypeList";

    private static final String PREFS_KEY_MAIN_PARTY_TYPE_LIST = "mainPartyTypeList";

    private static final String PREFS_KEY_PARTY_CHOSEN_LIST = "chosenlist";

    private static final String PREFS_KEY_USER_INFO_SELECT_FACE = "selectFace";

    private static final String PREFS_KEY_CITY_LIST = "citylist";

    private static final String PREFS_KEY_TANDIAN_LIST = "tandianList";

    private static final String PREFS_KEY_BANNER_LIST = "bannerlist";

    private static final String PREFS_KEY_RATE_LIST = "partyRatelist";

    private static final String PREFS_KEY_PARTY_TIME = "partyTime";

    private static final String PREFS_KEY_HAS_UPLOAD = "hasupload";

    private static final String PREFS_KEY_LOGIN_LOGIN_TYPE = "loginType";

    private static final String PREFS_KEY_PARTY_MY_FOLLOW = "myFollow";

    private static final String PREFS_KEY_PARTY_FOLLOW_COUNT = "followcount";

    private static final String PREFS_KEY_PARTY_LIST_PAGEONE = "partylistpageone";

    private static final String PREFS_KEY_PARTY_ADD_COMMENT = "addCommnet";

    private static final String PREFS_KEY_PARTY_SEARCH_HISTORY = "partysearchhistory";

    private static final String PREFS_KEY_PARTY_CACHE = "partyCache";

    private static final String PREFS_KEY_CHOSEN_CATEGORY_COVER = "categoryCover";

    private static final String PREFS_KEY_PARTY_CREATE_FLAG = "partyCreateFlag";

    private static final String PREFS_KEY_LOGIN_FROM_FLAG = "loginFromFlag";

    private static final String PREFS_KEY_MAIN_REDPOINT = "mainredpoint";

    private static final String PREFS_KEY_SHOW_COMPLETE_PROFILE_FLAG_Map ="showCompleteProfileFlagMap";

    private static final String PREFS_KEY_PAGE_LEAD = "pageLead";
    //积分弹框数据的缓存
    private static final String USER_POINT_DIALOG_INFO = "userPointInfo";
    //大弹框时间的缓存
    private static final String USER_POINT_DIALOG_TIME = "userLargeDialogTime";
    private static final String PREFS_KEY_ABLUM_UPLOADED ="ablum_uploaded";

    /**
     * 线下活动过滤条件
     */
    public void setPartyFilter(String partyfilter) {
        if (!TextUtils.isEmpty(partyfilter)) {
            setString(PREFS_KEY_PARTY_FILTER, partyfilter);
        }
    }


    public String getPartyFilter() {
        String jsonString = getString(PREFS_KEY_PARTY_FILTER);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "partyfilter_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 积分弹框数据
     * @param pointInfo
     */
    public void setPointDialogInfo(String pointInfo){
        setString(USER_POINT_DIALOG_INFO,pointInfo);
    }
    public String getPointDialogInfo(){
        return getString(USER_POINT_DIALOG_INFO);
    }

    /**
     * 页面大弹框保存的时间
     * @param pointInfo
     */
    public void setLargeDialogTime(String pointInfo){
        setString(USER_POINT_DIALOG_TIME,pointInfo);
    }
    public String getLargeDialogTime(){
        return getString(USER_POINT_DIALOG_TIME);
    }

    /**
     * 线下活动搜索
     */
    public void setPartySearch(String partysearch) {
        if (!TextUtils.isEmpty(partysearch)) {
            setString(PREFS_KEY_PARTY_SEARCH, partysearch);
        }
    }

    public String getPartySearch() {
        String jsonString = getString(PREFS_KEY_PARTY_SEARCH);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "partysearch_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 线下活动基础分类
     */
    public void setBaseTypeList(String baseTypeValue) {
        if (!TextUtils.isEmpty(baseTypeValue)) {
            setString(PREFS_KEY_BASE_TYPE_LIST, baseTypeValue);
        }
    }

    public String getBaseTypeList() {
        String jsonString = getString(PREFS_KEY_BASE_TYPE_LIST, "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "party_base_type_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 线下活动场景分类
     */
    public void setMainPartyTypeList(String partyTypeValue) {
        if (!TextUtils.isEmpty(partyTypeValue)) {
            setString(PREFS_KEY_MAIN_PARTY_TYPE_LIST, partyTypeValue);
        }
    }

    public String getMainPartyTypeList() {
        String jsonString = getString(PREFS_KEY_MAIN_PARTY_TYPE_LIST, "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "main_party_type.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 专辑列表
     */
    public void setChosenList(String baseTypeValue) {
        if (!TextUtils.isEmpty(baseTypeValue)) {
            setString(PREFS_KEY_PARTY_CHOSEN_LIST, baseTypeValue);
        }
    }

    public String getChosenList() {
        String jsonString = getString(PREFS_KEY_PARTY_CHOSEN_LIST, "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "chosenlist_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 用户信息头像分类
     */
    public void setUserInfoFace(String baseTypeValue) {
        if (!TextUtils.isEmpty(baseTypeValue)) {
            setString(PREFS_KEY_USER_INFO_SELECT_FACE, baseTypeValue);
        }
    }

    public String getUserInfoFace() {
        String jsonString = getString(PREFS_KEY_USER_INFO_SELECT_FACE, "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "userface_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 城市列表
     */
    public void setCityList(String citylist) {
        if (!TextUtils.isEmpty(citylist)) {
            setString(PREFS_KEY_CITY_LIST, citylist);
        }
    }

    public String getCityList() {
        String jsonString = getString(PREFS_KEY_CITY_LIST);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "citylist_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    /**
     * 探店列表
     */
    public void setTandianList(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            setString(PREFS_KEY_TANDIAN_LIST, jsonString);
        }
    }

    public String getTandianList() {
        String jsonString = getString(PREFS_KEY_TANDIAN_LIST);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "tandianlist_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }

    public void setBannerList(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            setString(PREFS_KEY_BANNER_LIST, jsonString);
        }
    }

    public String getBannerList() {
        String jsonString = getString(PREFS_KEY_BANNER_LIST);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = FileUtils.getFileFromAssets(mContext, "bannerlist_default.xml");
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = null;
            }
        }
        return jsonString;
    }
    /**
     * 获取评分文字列表
     */
    public String getPartyRateList() {
        String rateList = getString(PREFS_KEY_RATE_LIST);
        if (TextUtils.isEmpty(rateList)) {
            rateList = FileUtils.getFileFromAssets(mContext, "party_rate_default.xml");
            if (TextUtils.isEmpty(rateList)) {
                rateList = null;
            }
        }
        return rateList;
    }

    public void setPartyTime(long time) {
        setLong(PREFS_KEY_PARTY_TIME, time);
    }

    public long getPartyTime() {
        return getLong(PREFS_KEY_PARTY_TIME, 0);
    }


    public void setLoginType(int type) {
        setInt(PREFS_KEY_LOGIN_LOGIN_TYPE, type);
    }


    public int getLoginType() {
        return getInt(PREFS_KEY_LOGIN_LOGIN_TYPE, 0);
    }

    /**
     * 是否已上传 true:有上传 false:没上传
     */
    public void setHasUpload(boolean bHasUpload) {
        setBoolean(PREFS_KEY_HAS_UPLOAD, bHasUpload);
    }

    public boolean getHasUpload() {
        return getBoolean(PREFS_KEY_HAS_UPLOAD, false);
    }


    /**
     * 活动关注个数
     */
    public void setFollowCount(String followcount) {
        if (!TextUtils.isEmpty(followcount)) {
            setString(PREFS_KEY_PARTY_FOLLOW_COUNT, followcount);
        }
    }

    public String getFollowCount() {
        String jsonString = getString(PREFS_KEY_PARTY_FOLLOW_COUNT);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }


    /**
     * 我关注的活动
     */
    public void setMyFollow(String followcount) {
        if (!TextUtils.isEmpty(followcount)) {
            setString(PREFS_KEY_PARTY_MY_FOLLOW, followcount);
        }
    }

    public String getMyFollow() {
        String jsonString = getString(PREFS_KEY_PARTY_MY_FOLLOW);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }

    /**
     * 活动第一页缓存
     */
    public void setPartyListPageone(String followcount) {
        if (!TextUtils.isEmpty(followcount)) {
            setString(PREFS_KEY_PARTY_LIST_PAGEONE, followcount);
        }
    }

    public String getPartyListPageone() {
        String jsonString = getString(PREFS_KEY_PARTY_LIST_PAGEONE);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }


    /**
     * 评论回复
     */
    public void setComment(String comment) {
        if (TextUtils.isEmpty(comment)) {
            comment = "";
        }
        setString(PREFS_KEY_PARTY_ADD_COMMENT, comment);
    }

    public Map<Integer, String> getComment() {
        String content = getString(PREFS_KEY_PARTY_ADD_COMMENT);
        Map<Integer, String> map;
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.create();
        map = g.fromJson(content, new TypeToken<Map<Integer, String>>() {
        }.getType());
        return map;
    }


    /**
     * 搜索活动搜索历史
     */
    public void setPartySearchHistory(String parysearchHistory) {
        if (!TextUtils.isEmpty(parysearchHistory)) {
            setString(PREFS_KEY_PARTY_SEARCH_HISTORY, parysearchHistory);
        }
    }

    public Map<String, String> getPartySearchHistroy() {
        Map<String, String> map;
        String content = getString(PREFS_KEY_PARTY_SEARCH_HISTORY);
        if (TextUtils.isEmpty(content)) {
            map = null;
        } else {
            GsonBuilder gb = new GsonBuilder();
            Gson g = gb.create();
            map = g.fromJson(content, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        return map;
    }

    public void clearPartySearchHistory() {
        remove(PREFS_KEY_PARTY_SEARCH_HISTORY);
    }

    /**
     * 页面引导标识
     */
    public void setPageLead(String pageLead) {
        if (!TextUtils.isEmpty(pageLead)) {
            setString(PREFS_KEY_PAGE_LEAD, pageLead);
        }
    }

    public String getPageLead() {
        String jsonString = getString(PREFS_KEY_PAGE_LEAD);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }
    public void clearPageLead() {
        remove(PREFS_KEY_PAGE_LEAD);
    }
    /**
     * 线下待发布表数据
     */
    public void setPartyCache(String partyCache) {
        if (!TextUtils.isEmpty(partyCache)) {
            setString(PREFS_KEY_PARTY_CACHE, partyCache);
        }
    }

    public String getPartyCache() {
        String jsonString = getString(PREFS_KEY_PARTY_CACHE);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }
    public void removePartyCache() {
        remove(PREFS_KEY_PARTY_CACHE);
    }


    /**
     * 活动类型封面
     */
    public void setPartyCategoryCover(String partyCategoryCover) {
        if (!TextUtils.isEmpty(partyCategoryCover)) {
            setString(PREFS_KEY_CHOSEN_CATEGORY_COVER, partyCategoryCover);
        }
    }

    public String getPartyCategoryCover() {
        String jsonString = getString(PREFS_KEY_CHOSEN_CATEGORY_COVER);
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = null;
        }
        return jsonString;
    }

    /**
     * 发布线下活动结果
     */
    public void setPartyCreateFlag(String partyCreateFlag) {
        if (!TextUtils.isEmpty(partyCreateFlag)) {
            setString(PREFS_KEY_PARTY_CREATE_FLAG, partyCreateFlag);
        }
    }

    public Map<Integer, Integer> getPartyCreateFlag() {
        String content = getString(PREFS_KEY_PARTY_CREATE_FLAG);
        Map<Integer, Integer> map;
        if (TextUtils.isEmpty(content)) {
            map = null;
        } else {
            GsonBuilder gb = new GsonBuilder();
            Gson g = gb.create();
            map = g.fromJson(content, new TypeToken<Map<Integer, Integer>>() {
            }.getType());
        }
        return map;

    }

    public void setLoginFromTag(int loginFromFlag) {
        setInt(PREFS_KEY_LOGIN_FROM_FLAG, loginFromFlag);
    }


    public int getLoginFromTag() {
        return getInt(PREFS_KEY_LOGIN_FROM_FLAG, 0);
    }

    /**
     * 完善信息弹框的标志Map<userid, userid>
     */
    public void setShowCompleteProfileFlagMap(String userId) {
        Map<String, String> map = getInstance(mContext).getShowCompleteProfileFlagMap();
        if (map == null) {
            map = new LinkedHashMap<String, String>();
        }
        if (!map.containsKey(userId)) {
            map.put(userId, userId);
        }
        if (map.size() > 0) {
            Gson gson = new GsonBuilder().create();
            String flagMapJson = gson.toJson(map);
            setString(PREFS_KEY_SHOW_COMPLETE_PROFILE_FLAG_Map, flagMapJson);
        }
    }


    public Map<String, String> getShowCompleteProfileFlagMap() {
        Map<String, String> map;
        String flag = getString(PREFS_KEY_SHOW_COMPLETE_PROFILE_FLAG_Map);
        if (TextUtils.isEmpty(flag)) {
            map = null;
        } else {
            GsonBuilder gb = new GsonBuilder();
            Gson g = gb.create();
            map = g.fromJson(flag, new TypeToken< Map<String, String> >() {
            }.getType());
        }
        return map;
    }

    /**
     * 相册是否已上传
     */
    public void setAblumUploaded(int result) {
        setInt(PREFS_KEY_ABLUM_UPLOADED, result);
    }
    public int getAblumUploaded() {
        return getInt(PREFS_KEY_ABLUM_UPLOADED,0);
    }
}
