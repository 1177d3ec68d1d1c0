/*
 * Keeps app settings and cached server data in one private SharedPreferences file, which init
 * opens into the static genericSharedPrefs; every accessor here goes through that field, so init
 * must run first. Flags and numbers are stored directly. Lists and response objects are turned
 * into JSON with GsonUtils and read back with a TypeToken or class. An empty string marks "nothing
 * stored", so most object getters then return null. Some keys append the current user's id so each
 * account keeps its own copy, and user and user-detail storage is handed to UserService instead of
 * the preferences.
 */
package com.galvaro.jufun.data.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.ConfigItem;
import com.galvaro.jufun.data.api.response.ConfigType;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.api.response.LiveGradeResponse;
import com.galvaro.jufun.data.api.response.LiveTaskInfo;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.NearbyPeopleTagResponse;
import com.galvaro.jufun.data.api.response.SplashResponse;
import com.galvaro.jufun.data.api.response.TaskInfo;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.data.db.RealmManager;
import com.galvaro.jufun.util.FieldNormalUtils;
import com.galvaro.jufun.util.GsonUtils;
import com.galvaro.jufun.util.UserService;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only holder: the private constructor stops instances, and the synchronized static methods
 * all lock on Config.class, so they exclude one another but not the unsynchronized ones.
 */
@SuppressWarnings("unchecked")
public class Config {

    public static final boolean DEBUG = false;

    private static final String DEBUG_CHANNEL = "gaia_debug";

    /**
     * 通用 sp 的名称
     */
    private static final String GENERIC_CONFIG_PREFERENCE_NAME = "kratos_config";

    private static final String PAY_MODE = "pay_mode";

    /**
     * 存储登录类型的字段
     */
    private static final String LOGIN_STATE = "login_state";

    /**
     * 存储用户token的字段
     */
    private static final String USER_TOKEN = "user_token";

    /**
     * 存储微博授权的字段
     */
    private static final String WEIBO_TOKEN = "weibo_token";

    /**
     * 存储用户的sig
     */
    private static final String USER_SIG = "user_sig";

    /**
     * 通用 sp 对象
     */
    private static SharedPreferences genericSharedPrefs;

    /**
     * 是否关闭了app声音
     */
    private static final String HAS_CLOSED_APP_SOUND = "has_closed_app_sound";

    private static final String HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND = "has_single_play_rec_following_sound";

    private static final String HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND = "has_play_rec_system_message_sound";

    private static final String IS_PUSH = "is_push";

    private static final String SPLASH_ENTITY = "splash_entity";
    private static final String SPLASH_INDEX = "splash_index";
    private static final String USER = "user";
    private static final String VIP_LIST = "vip_list";
    private static final String SERVER_CONFIG = "server_config";
    private static final String CLEAN_UNREAD_MESSAGE_FLAG = "clean_unread_message_flag";
    private static final String HIDE_PUSH_CHAT_DETAIL = "show_push_chat_detail";

    private static final String IS_CLICK_INVITE_PAGE = "is_click_invite_page";
    private static final String HAS_OPEN_VIEWER_ACTIVITY_PAUSE_PLAY_SOUND = "has_open_viewer_activity_pause_play_sound";


    private static final String SHORT_CUT = "short_cut";

    private static final String DOWNLOAD_APK_ID = "download_apk_id";

    private static final String HIDE_GROUP_MESSAGE_NOTIFY = "hide_group_message_notify";

    private static final String USER_SEALED_LIST = "user_sealed_list";

    /**
     * Held only in memory, not in the preferences; getLastChannel fills it on first use.
     */
    private static String lastChannel;

    /**
     * 是否不接收未关注群聊的推送
     */
    private static final String UN_REC_UNFOLLOW_CHATPUSH = "UN_REC_UNFOLLOW_CHATPUSH";

    /**
     * Used as a prefix joined with the user id and no separator, e.g. user 42 gives the key
     * "explore_tabs42".
     */
    private static final String EXPLORE_TABS = "explore_tabs";
    private static final String HOME_TOP_BANNER = "home_top_banner";
    /**
     * The trailing underscore separates the prefix from the user id, e.g. user 42 gives
     * "task_info_42"; LIVE_TASK_INFO below works the same way.
     */
    private static final String TASK_INFO = "task_info_";
    private static final String LIVE_TASK_INFO = "live_task_info_";
    private static final String CAN_SET_LIVE_COMMENT_LEVEL = "can_set_live_comment_level";
    private static final String USER_FUNC_LIST = "user_func_list";
    private static final String ONLY_REC_FOLLOW_PUSH = "only_rec_follow_push";
    private static final String NEARBY_TAG = "nearby_tag";
    private static final String STORY_UNREAD = "story_unread";
    private static final String LIVE_GRADE = "live_grade";
    private static final String STORY_SYSTEM_SHOWN = "story_system_shown";
    private static final String USER_GRADE_LIST = "userGradeList";
    private static final String USER_PRIVILEGE_LIST = "userPrivilegeList";

    private static final String FIELD_COTROL = "field_cotrol";
    private static final String FIELD_SELECT_ID = "field_select_id";

    private static final String PUSH_CLIENT_ID = "push_client_id";

    private static final String PRIVACY_URL = "privacy_url";

    private static final String UPLOAD_DEVICE_TOKEN = "upload_device_token";

    // 参与分享
    private static final String PARTICIPATE = "_Participate";

    private Config() {
    }

    /**
     * Must be called before any other method here, because they all dereference genericSharedPrefs
     * and would throw a NullPointerException while it is unset; MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    public static void init(Context context) {
        genericSharedPrefs = context.getSharedPreferences(GENERIC_CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The caller's name is used as the raw key in the shared file, so it must not clash with any
     * key constant in this class.
     */
    public static void saveCacheAvatarPath(String name,String path) {
        saveString(name,path);
    }

    public static String getCacheAvatarPath(String name){
       return getString(name);
    }

    /**
     * 保存用户登录的类型
     *
     * @param loginType 登录类型
     */
    public synchronized static void saveLoginState(DataClient.ThirdType loginType) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        // Only the enum's numeric code is stored; a null loginType throws here.
        editor.putInt(LOGIN_STATE, loginType.code);
        editor.apply();
    }

    public synchronized static DataClient.ThirdType getLoginState() {
        // A missing key yields 0, and DataClient.ThirdType.codeNumOf decides which type that maps
        // to.
        return DataClient.ThirdType.codeNumOf(genericSharedPrefs.getInt(LOGIN_STATE, 0));
    }

    /**
     * 保存用户的token
     */
    public synchronized static void saveUserToken(String userToke) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        // Null and empty tokens are both stored as "", so getUserToken returns "" rather than null
        // after a logout-style save.
        editor.putString(USER_TOKEN, TextUtils.isEmpty(userToke) ? "" : userToke);
        editor.apply();
        // Runs after apply, which updates the in-memory map at once, so any getUserToken call made
        // during initRealm already sees the new token even before the disk write finishes.
        RealmManager.getInstance().initRealm(KratosApplication.getAppContext());
    }

    public synchronized static String getUserToken() {
        return genericSharedPrefs.getString(USER_TOKEN, "");
    }

    /**
     * 保存用户的usersig
     */
    public synchronized static void saveUserSig(String userSig) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(USER_SIG, TextUtils.isEmpty(userSig) ? "" : userSig);
        editor.apply();
    }

    public synchronized static String getUserSig() {
        return genericSharedPrefs.getString(USER_SIG, "");
    }

    /**
     * 存储用户信息
     */
    public synchronized static void saveUser(User entity) {
        UserService.getInstance().saveUser(entity);
    }

    public static synchronized User getUser() {
        return UserService.getInstance().getUser();
    }

    /**
     * 保存服务端配置 此处保存的是一个List集合，并从中取出性别文案
     */
    public synchronized static void saveServerConfig(List<ConfigItem> serverConfigList) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        // A null list is stored as "", which getServerConfig treats as no configuration.
        editor.putString(SERVER_CONFIG, serverConfigList == null ? "" : GsonUtils.toJson(serverConfigList));
        editor.apply();
        if (serverConfigList != null) {
            // Takes the first item whose type matches the GENDER_TEXT code; any later items with
            // the same type are ignored.
            ConfigItem value = Stream.of(serverConfigList).filter(p -> p.getType() == ConfigType.GENDER_TEXT.getCode()).findFirst().orElseGet(() -> null);
            if (value != null && !TextUtils.isEmpty(value.getValue()) && value.getValue().contains(",")) {
                // Example: "A,B" splits into ["A","B"] and reaches setGenderName; "A," splits into
                // just ["A"] because split drops trailing empty strings, so the length check below
                // skips it and the gender names stay as they were.
                String[] genderText = value.getValue().split(",");
                if (genderText != null && genderText.length >= 2) {
                    KratosApplication.setGenderName(genderText);
                }
            }
        }
    }

    /**
     * 获取服务端配置
     */
    public synchronized static ConfigItem getServerConfig(ConfigType configType) {
        // Decodes the whole stored list on every call, so callers in a loop pay for a full JSON
        // parse each time.
        String json = genericSharedPrefs.getString(SERVER_CONFIG, "");
        if (!TextUtils.isEmpty(json)) {
            List<ConfigItem> serverConfig = GsonUtils.fromJson(json, new TypeToken<List<ConfigItem>>() {
            }.getType());
            if (serverConfig != null) {
                // Returns the first item whose type equals the requested code, or null when none
                // matches.
                return Stream.of(serverConfig).filter(p -> p.getType() == configType.getCode()).findFirst().orElseGet(() -> null);
            }
        }
        return null;
    }

    public synchronized static void saveUserGradeList(List<UserGrade> userGrades) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        // A null list is saved as "", so getUserGradeList returns null afterwards; the privilege
        // list below follows the same rule.
        editor.putString(USER_GRADE_LIST, userGrades == null ? "" : GsonUtils.toJson(userGrades));
        editor.apply();
    }

    public synchronized static List<UserGrade> getUserGradeList() {
        String jsonStr = genericSharedPrefs.getString(USER_GRADE_LIST, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            return GsonUtils.fromJson(jsonStr, new TypeToken<List<UserGrade>>() {
            }.getType());
        }
        return null;
    }

    public synchronized static void saveUserPrivilegeList(List<UserPrivilege> userPrivileges) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(USER_PRIVILEGE_LIST, userPrivileges == null ? "" : GsonUtils.toJson(userPrivileges));
        editor.apply();
    }

    public synchronized static List<UserPrivilege> getUserPrivilegeList() {
        String jsonStr = genericSharedPrefs.getString(USER_PRIVILEGE_LIST, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            return GsonUtils.fromJson(jsonStr, new TypeToken<List<UserPrivilege>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 添加封号用户
     *
     * @param userId 用户id
     */
    public synchronized static void addSealedUser(int userId) {
        // Read, change and write happen inside one synchronized method; because getSealedUserList
        // and removeSealedUser lock the same class, concurrent adds and removes cannot overwrite
        // each other's list.
        List<Integer> sealedUserList = getSealedUserList();

        if (sealedUserList == null) {
            sealedUserList = new ArrayList<>();
        }
        // Keeps ids unique: adding an id that is already present leaves the list unchanged, but
        // the list is still written back.
        if (!sealedUserList.contains(userId)) {
            sealedUserList.add(userId);
        }
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(USER_SEALED_LIST, GsonUtils.toJson(sealedUserList));
        editor.apply();
    }

    public synchronized static void removeSealedUser(int userId) {
        List<Integer> sealedUserList = getSealedUserList();

        if (sealedUserList != null) {
            // Boxing to Integer selects List.remove(Object); passing the int would call remove(int
            // index) and, for userId 3, delete whatever sits at position 3 instead.
            sealedUserList.remove(Integer.valueOf(userId));
        }
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(USER_SEALED_LIST, GsonUtils.toJson(sealedUserList));
        editor.apply();
    }

    public synchronized static boolean checkUserSealedState(int userId) {
        List<Integer> sealedUserList = getSealedUserList();
        // Returns false when no list has been stored yet.
        return sealedUserList != null && sealedUserList.contains(userId);
    }

    /**
     * 获取封号用户列表数据
     */
    public synchronized static List<Integer> getSealedUserList() {
        // Returns null, not an empty list, when nothing has been stored, so callers must check for
        // null before use.
        String jsonStr = genericSharedPrefs.getString(USER_SEALED_LIST, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            return GsonUtils.fromJson(jsonStr, new TypeToken<List<Integer>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 保存微博授权
     */
    public synchronized static void saveWeiboToken(Oauth2AccessToken entity) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        // The whole token object is stored as JSON, and a null token is stored as "" so
        // getWeiboToken then returns null.
        editor.putString(Config.WEIBO_TOKEN, entity == null ? "" : GsonUtils.toJson(entity));
        editor.apply();
    }

    public synchronized static Oauth2AccessToken getWeiboToken() {
        String sToken = genericSharedPrefs.getString(Config.WEIBO_TOKEN, "");
        if (!TextUtils.isEmpty(sToken)) {
            return GsonUtils.fromJson(sToken, Oauth2AccessToken.class);
        }
        return null;
    }

    /**
     * 保存用户详情基础信息
     */
    public synchronized static void saveUserDetail(UserDetailInfo userDetailInfo) {
        // A null detail clears the stored detail in UserService instead of saving null.
        if (userDetailInfo == null) {
            UserService.getInstance().clearUserDetail();
        } else {
            UserService.getInstance().saveUserDetail(userDetailInfo);
        }
    }

    public synchronized static UserDetailInfo getUserDetail() {
        return UserService.getInstance().getUserDetailInfo();
    }

    /**
     * Generic write under a caller-chosen key; apply queues the disk write in the background and
     * returns at once.
     */
    public static void saveString(String key, String value) {
        genericSharedPrefs.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns "" rather than null for a missing key, which getEntity and getSplash rely on to
        // detect "nothing saved".
        return genericSharedPrefs.getString(key, "");
    }

    /**
     * 保存是否关闭app声音
     *
     * @param sound 是否关闭声音
     */
    public static void setHasClosedAppSound(boolean sound) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HAS_CLOSED_APP_SOUND, sound);
        editor.apply();
    }

    public synchronized static boolean hasClosedAppSound() {
        return genericSharedPrefs.getBoolean(HAS_CLOSED_APP_SOUND, false);
    }

    public static void setHasSinglePlayRecFollowingSound(boolean hasSinglePlayRecFollowingSound) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND, hasSinglePlayRecFollowingSound);
        editor.apply();
    }

    public static boolean hasSinglePlayRecFollowingSound() {
        // Defaults to true when never set, unlike most flags here, which default to false.
        return genericSharedPrefs.getBoolean(HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND, true);
    }

    /**
     * 设置不接收未关注群聊的推送
     */
    public static void setUnRecUnfollowChatpush(boolean unRecUnfollowChatpush) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(UN_REC_UNFOLLOW_CHATPUSH, unRecUnfollowChatpush);
        editor.apply();
    }

    /**
     * 故事系统会话是否自动显示
     *
     * @return true: 已经显示过了  false：未显示过
     */
    public static boolean hasStorySystemShown() {
        // Defaults to false, so on a fresh install the story system conversation counts as not yet
        // shown.
        return genericSharedPrefs.getBoolean(STORY_SYSTEM_SHOWN, false);
    }

    /**
     * 记录系统会话是否已经显示
     */
    public static void setStorySystemShown(boolean shown) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(STORY_SYSTEM_SHOWN, shown);
        editor.apply();
    }

    public static boolean isUnRecUnfollowChatpush() {
        return genericSharedPrefs.getBoolean(UN_REC_UNFOLLOW_CHATPUSH, false);
    }

    /**
     * 设置只有关注的人才接收通知推送
     */
    public static void setOnlyRecFollowPush(boolean isOnlyRecFollowPush) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(ONLY_REC_FOLLOW_PUSH, isOnlyRecFollowPush);
        editor.apply();
    }

    public static boolean isOnlyRecFollowPush() {
        return genericSharedPrefs.getBoolean(ONLY_REC_FOLLOW_PUSH, false);
    }


    public static void setHasPlayRecSystemMessageSound(boolean hasPlayRecSystemMessageSound) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND, hasPlayRecSystemMessageSound);
        editor.apply();
    }

    public static boolean hasPlayRecSystemMessageSound() {
        // Defaults to true when the key is absent.
        return genericSharedPrefs.getBoolean(HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND, true);
    }

    public static void setHidePushChatDetail(boolean isHidePushChatDetail) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HIDE_PUSH_CHAT_DETAIL, isHidePushChatDetail);
        editor.apply();
    }

    public static boolean isHidePushChatDetail() {
        // Defaults to true when never set; the value is stored under the key
        // "show_push_chat_detail".
        return genericSharedPrefs.getBoolean(HIDE_PUSH_CHAT_DETAIL, true);
    }

    public static void setHideGroupMeesageNotify(boolean isHide) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HIDE_GROUP_MESSAGE_NOTIFY, isHide);
        editor.apply();
    }

    public static boolean isHideGroupMeesageNotify() {
        return genericSharedPrefs.getBoolean(HIDE_GROUP_MESSAGE_NOTIFY, false);
    }

    /**
     * 是否清除所有的未读消息
     *
     * @param tip 清除标记
     */
    public static void setCleanUnreadMessageFlag(boolean tip) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(CLEAN_UNREAD_MESSAGE_FLAG, tip);
        editor.apply();
    }

    public static boolean getCleanUnreadMessageFlag() {
        return genericSharedPrefs.getBoolean(CLEAN_UNREAD_MESSAGE_FLAG, false);
    }

    /**
     * 获取渠道，未设置时使用固定渠道
     *
     * @return 返回渠道名称
     */
    public synchronized static String getLastChannel() {
        // On the first call the field is empty and is set to a fixed fallback channel, so later
        // calls return the cached value without checking again.
        if (TextUtils.isEmpty(lastChannel)) {
            lastChannel = "xiaoyaowu";
        }
        return lastChannel;
    }

    public synchronized static void savePushClientId(String clientId) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(PUSH_CLIENT_ID, clientId);
        editor.apply();
    }

    public synchronized static void savePrivacyUrl(String privacyUrl) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putString(PRIVACY_URL, privacyUrl);
        editor.apply();
    }

    public synchronized static String getPrivacyUrl() {
        return genericSharedPrefs.getString(PRIVACY_URL, "");
    }

    public synchronized static String getPushClientId() {
        return genericSharedPrefs.getString(PUSH_CLIENT_ID, "");
    }

    public synchronized static void savePushEnabled(boolean isPush) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(IS_PUSH, isPush);
        editor.apply();
    }

    public synchronized static boolean isPushEnabled() {
        // Push counts as enabled until savePushEnabled(false) is called.
        return genericSharedPrefs.getBoolean(IS_PUSH, true);
    }

    public static void saveSplashIndex(int index) {
        // Goes through saveInt, so it shares that method's unsynchronized apply; getSplashIndex
        // returns 0 when nothing is stored.
        saveInt(SPLASH_INDEX, index);
    }

    public static void saveInt(String key, int index) {
        genericSharedPrefs.edit().putInt(key, index).apply();
    }

    public static void saveSplash(List<SplashResponse> splashResponse) {
        saveString(SPLASH_ENTITY, GsonUtils.toJson(splashResponse));
    }

    public static List<SplashResponse> getSplash() {
        String string = getString(SPLASH_ENTITY);
        // An empty stored string gives null instead of an empty list.
        return TextUtils.isEmpty(string) ? null : GsonUtils.fromJson(string, new TypeToken<List<SplashResponse>>() {
        }.getType());
    }

    public static int getSplashIndex() {
        return genericSharedPrefs.getInt(SPLASH_INDEX, 0);
    }

    /**
     * 保存支付模式
     */
    public static void savePayMode(int status) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putInt(PAY_MODE, status);
        editor.apply();
    }

    public static int getPayMode() {
        // Returns 111 when no pay mode has been saved.
        return genericSharedPrefs.getInt(PAY_MODE, 111);
    }

    /**
     * 获取下载apk 的 id
     */
    public synchronized static long getDownloadId() {
        // Returns -1 when no download id has been saved.
        return genericSharedPrefs.getLong(DOWNLOAD_APK_ID, -1L);
    }

    public synchronized static void saveDownloadId(long id) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putLong(DOWNLOAD_APK_ID, id);
        editor.apply();
    }

    public static boolean hasShortcut() {
        return genericSharedPrefs.getBoolean(SHORT_CUT, false);
    }

    public static void saveHasShortcut(boolean save) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(SHORT_CUT, save);
        editor.apply();
    }


    public static LiveGradeResponse getLiveGrade() {
        String response = genericSharedPrefs.getString(LIVE_GRADE, "");
        return TextUtils.isEmpty(response) ? null : GsonUtils.fromJson(response, LiveGradeResponse.class);
    }

    public static void saveLiveGrade(LiveGradeResponse response) {
        genericSharedPrefs.edit().putString(LIVE_GRADE, response == null ? "" : GsonUtils.toJson(response)).apply();
    }

    public synchronized static List<VipResponse> getVipList() {
        String list = genericSharedPrefs.getString(VIP_LIST, "");
        return TextUtils.isEmpty(list) ? null : GsonUtils.fromJson(list, new TypeToken<List<VipResponse>>() {
        }.getType());
    }

    public static void setClickInvitePage(boolean isClick) {
        SharedPreferences.Editor edit = genericSharedPrefs.edit();
        edit.putBoolean(IS_CLICK_INVITE_PAGE, isClick);
        edit.apply();
    }

    public static boolean isClickInvitePage() {
        return genericSharedPrefs.getBoolean(IS_CLICK_INVITE_PAGE, false);
    }

    public static void setOpenViewerActivityPausePlaySound(boolean hasOpenViewerActivityPausePlaySound) {
        SharedPreferences.Editor editor = genericSharedPrefs.edit();
        editor.putBoolean(HAS_OPEN_VIEWER_ACTIVITY_PAUSE_PLAY_SOUND, hasOpenViewerActivityPausePlaySound);
        editor.apply();
    }

    public static boolean hasOpenViewerActivityPausePlaySound() {
        return genericSharedPrefs.getBoolean(HAS_OPEN_VIEWER_ACTIVITY_PAUSE_PLAY_SOUND, true);
    }

    public static void saveVipList(List<VipResponse> list) {
        genericSharedPrefs.edit().putString(VIP_LIST, list == null ? "" : GsonUtils.toJson(list)).apply();
    }

    public static void saveFieldCotrol(List<MaterialDetailResponse> details) {
        genericSharedPrefs.edit().putString(FIELD_COTROL, details == null ? "" : GsonUtils.toJson(details)).apply();

    }

    public static List<MaterialDetailResponse> getFieldControl(Context context) {
        String string = genericSharedPrefs.getString(FIELD_COTROL, "");
        // Unlike the other list getters, this never returns null for a missing key: it falls back
        // to the default list from FieldNormalUtils, and context is used only on that branch.
        return TextUtils.isEmpty(string) ? FieldNormalUtils.getInstance().getNormalList(context) : GsonUtils.fromJson(string, new TypeToken<List<MaterialDetailResponse>>() {
        }.getType());
    }

    public static void saveFieldSelectId(int select) {
        genericSharedPrefs.edit().putInt(FIELD_SELECT_ID, select).apply();

    }

    public static int getFieldSelectId() {
        // Returns 0 when no selection has been saved.
        return genericSharedPrefs.getInt(FIELD_SELECT_ID, 0);
    }


    public static SharedPreferences getSharedPreferences() {
        // Hands out the same instance every accessor uses, so writes made through it share this
        // class's key space.
        return genericSharedPrefs;
    }

    /**
     * 保存当前用户的探索页面Tab栏数据
     *
     * @param tag Tab列表
     */
    public synchronized static void saveExploreTabs(List<ExploreTab> tag) {
        // The key includes the current user's id, so getUser() must return a user here, and each
        // account keeps its own tabs.
        genericSharedPrefs.edit().putString(EXPLORE_TABS + getUser().getUserId(), tag == null ? "" : GsonUtils.toJson(tag)).apply();
    }

    public synchronized static List<ExploreTab> getExploreTabs() {
        String tab = genericSharedPrefs.getString(EXPLORE_TABS + getUser().getUserId(), "");
        return TextUtils.isEmpty(tab) ? null : GsonUtils.fromJson(tab, new TypeToken<List<ExploreTab>>() {
        }.getType());
    }

    public synchronized static void saveUserFuncList(List<Banner> tag) {
        // Stored under one fixed key, not per user, so all accounts on the device share this list.
        genericSharedPrefs.edit().putString(USER_FUNC_LIST, tag == null ? "" : GsonUtils.toJson(tag)).apply();
    }

    public synchronized static List<Banner> getUserFuncList() {
        String tab = genericSharedPrefs.getString(USER_FUNC_LIST, "");
        return TextUtils.isEmpty(tab) ? null : GsonUtils.fromJson(tab, new TypeToken<List<Banner>>() {
        }.getType());
    }

    /**
     * 保存用户主页顶部banner
     */
    public synchronized static void saveHomeTopBanners(HomeBanner homeBanner) {
        // Per-user key like the explore tabs; getUser() must return a user, and a null banner is
        // stored as "" so the getter returns null.
        genericSharedPrefs.edit().putString(HOME_TOP_BANNER + getUser().getUserId(), homeBanner == null ? "" : GsonUtils.toJson(homeBanner)).apply();
    }

    public synchronized static HomeBanner getHomeTopBanners() {
        String homeBanner = genericSharedPrefs.getString(HOME_TOP_BANNER + getUser().getUserId(), "");
        return TextUtils.isEmpty(homeBanner) ? null : GsonUtils.fromJson(homeBanner, HomeBanner.class);
    }


    /**
     * 保存附近页面的标签数据
     */
    public synchronized static void saveNearbyTags(NearbyPeopleTagResponse nearbyPeopleTagResponse) {
        // Stored under one key for all accounts.
        genericSharedPrefs.edit().putString(NEARBY_TAG, nearbyPeopleTagResponse == null ? "" : GsonUtils.toJson(nearbyPeopleTagResponse)).apply();
    }

    public synchronized static NearbyPeopleTagResponse getNearbyTags() {
        String nearbyPeopleTagResponse = genericSharedPrefs.getString(NEARBY_TAG, "");

        return TextUtils.isEmpty(nearbyPeopleTagResponse) ? null : GsonUtils.fromJson(nearbyPeopleTagResponse, NearbyPeopleTagResponse.class);
    }

    /**
     * 保存当前用户的任务信息
     */
    public static void saveTaskList(TaskInfo task) {
        // Delegates to saveEntity with a per-user key, e.g. "task_info_42" for user 42; getUser()
        // must return a user.
        saveEntity(TASK_INFO + getUser().getUserId(), task);
    }

    public static TaskInfo getTaskList() {
        return getEntity(TASK_INFO + getUser().getUserId(), TaskInfo.class);
    }

    public static void saveLiveTaskInfo(LiveTaskInfo liveTaskInfo) {
        saveEntity(LIVE_TASK_INFO + getUser().getUserId(), liveTaskInfo);
    }

    public static LiveTaskInfo getLiveTaskInfo() {
        return getEntity(LIVE_TASK_INFO + getUser().getUserId(), LiveTaskInfo.class);
    }


    /**
     * 保存直播观众评论等级
     */
    public static void saveCanSetLiveCommentLevel(int level) {
        genericSharedPrefs.edit().putInt(CAN_SET_LIVE_COMMENT_LEVEL, level).apply();
    }

    public static int getCanSetLiveCommentLevel() {
        // Returns 5 when no level has been saved.
        return genericSharedPrefs.getInt(CAN_SET_LIVE_COMMENT_LEVEL, 5);
    }

    public static <T> T getEntity(String name, Class<T> key) {
        String string = getString(name);
        // Missing or empty values give null; otherwise the JSON is decoded into the requested
        // class.
        return TextUtils.isEmpty(string) ? null : GsonUtils.fromJson(string, key);
    }

    public static <T> void saveEntity(String name, T value) {
        // Null is stored as "", so a later getEntity for the same name returns null.
        genericSharedPrefs.edit().putString(name, value == null ? "" : GsonUtils.toJson(value)).apply();
    }

    /**
     * 是否已上传device_token
     */
    public static void setUploadDeviceToken(boolean isUpload) {
        genericSharedPrefs.edit().putBoolean(UPLOAD_DEVICE_TOKEN, isUpload).apply();
    }

    public static boolean isUploadDeviceToken() {
        // Defaults to false until setUploadDeviceToken(true) is called.
        return genericSharedPrefs.getBoolean(UPLOAD_DEVICE_TOKEN, false);
    }


    public static void saveFirstStart(boolean isFirstStart) {
        // Writes the literal key "first_start" that isFirstStart reads, which defaults to true
        // until this saves false.
        genericSharedPrefs.edit().putBoolean("first_start", isFirstStart).apply();
    }

    public static boolean isUseCoinAdd() {
        return genericSharedPrefs.getBoolean("use_coin_add", false);
    }

    /**
     * 保存是否已经调用过coin_add
     */
    public static void saveUseCoinAdd(boolean isUseCoinAdd) {
        genericSharedPrefs.edit().putBoolean("use_coin_add", isUseCoinAdd).apply();
    }


    /**
     * 是否第一次使用coin_add
     */
    public static boolean isFirstUseCoinAdd() {
        // Defaults to true, so the first check after install reports a first use.
        return genericSharedPrefs.getBoolean("first_use_coin_add", true);
    }

    /**
     * 保存第一次使用coin_add的标记
     *
     * @param isFirstUseCoinAdd 是否第一次使用coin_add
     */
    public static void saveFirstUseCoinAdd(boolean isFirstUseCoinAdd) {
        genericSharedPrefs.edit().putBoolean("first_use_coin_add", isFirstUseCoinAdd).apply();
    }

    public static boolean isFirstStart() {
        return genericSharedPrefs.getBoolean("first_start", true);
    }

    /**
     * 参与系列分享开关
     */
    public static void saveParticipate(boolean flag) {
        // Falls back to id 0 when there is no user, so the flag is then kept under a device-wide
        // key rather than a per-user one.
        int uId = 0;
        if (getUser() != null) {
            uId = getUser().getUserId();
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        saveInt(uId + PARTICIPATE, flag ? 1 : 0);
    }

    public static int getParticipate() {
        int uId = 0;
        if (getUser() != null) {
            uId = getUser().getUserId();
        }
        // Returns -1 when the flag was never saved, so callers can tell "never set" apart from 0.
        return getInt(uId + PARTICIPATE);
    }


    public static void saveBoolean(String key, boolean flag) {
        genericSharedPrefs.edit().putBoolean(key, flag).apply();
    }

    public static boolean getBoolean(String key) {
        // Missing keys read as false.
        return genericSharedPrefs.getBoolean(key, false);
    }

    public static int getInt(String key) {
        // Missing keys read as -1, not 0, which gives getParticipate its third "never set" state.
        return genericSharedPrefs.getInt(key, -1);
    }

}
