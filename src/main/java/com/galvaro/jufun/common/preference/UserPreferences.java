/*
 * Caches the signed-in user's profile in a preference store, one key per field, and rebuilds
 * AppUserInfo objects from those keys. The setUserModel overloads copy a UserModel or an
 * AppUserInfo field by field through the single-field setters. getUserInfo and getUserModel read
 * the fields back into a new AppUserInfo. Most string setters ignore null or empty input, so a
 * value stored earlier survives, and most string getters return null for both a missing and an
 * empty value. Callers share one instance through getInstance.
 */
package com.galvaro.jufun.common.preference;

import android.content.Context;
import android.text.TextUtils;

import com.galvaro.jufun.common.bean.UserModel;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.util.DateUtils;

public class UserPreferences extends BasePreferences {
	/**
	 * Prepended only to the first-enter flag key, giving "key_is_first_enter_app_flag".
	 */
	private static final String PREFS_KEY_PREFIX        = "key_";
	/***
	 * CONFIG
	 */
	public static final String  PREFS_KEY_CUR_USER_PASSWORD_TAG   = "passwordTag";
	public static final String  PREFS_KEY_IS_FIRST_ENTER_APP_FLAG = PREFS_KEY_PREFIX + "is_first_enter_app_flag";
	public static final String  PREFS_KEY_CUR_VERSION_NAME        = "versionName";
	/**
	 * Holds the user id as a string through setStringUserId, separate from the int id kept under
	 * "newuid" by setUserId.
	 */
	public static final String  PREFS_KEY_OLD_USER_ID             = "uid";
	public static final String  PREFS_KEY_CUR_USER_ID             = "newuid";
	public static final String  PREFS_KEY_CUR_USER_TOKEN          = "token";
	// 用户昵称
	public static final String  PREFS_KEY_CUR_USER_NAME           = "username";
	public static final String  PREFS_KEY_CUR_USER_PASSWORD       = "password";

	public static final String  PREFS_KEY_CUR_USER_EMAIL          = "email";
	public static final String  PREFS_KEY_CUR_USER_PHONE          = "phone";
	public static final String  PREFS_KEY_CUR_USER_DATE           = "date";
	// 微信号
	public static final String PREFS_KEY_CUR_USER_WEIXIN         = "wx";
	public static final String PREFS_KEY_CUR_USER_QUN         = "qun";
	public static final String PREFS_KEY_CUR_USER_STARSIGNS         = "starSigns";
	public static final String PREFS_KEY_CUR_USER_AGES         = "ages";
	// 个性签名
	public static final String PREFS_KEY_CUR_USER_SIGNATURE         = "signature";
	public static final String PREFS_KEY_CUR_USER_MARRIAGE         = "marriage";
	public static final String PREFS_KEY_CUR_USER_BACKGROUND         = "bg";

	public static final String  PREFS_KEY_CUR_IS_CANCEL          = "clickCancel";
	public static final String  PREFS_KEY_CUR_USER_HAS_PASSWORD   = "hasPassword";
	public static final String  PREFS_KEY_CUR_USER_IS_OPEN_CONTACT   = "isOpenContact";
	public static final String  PREFS_KEY_CUR_USER_CITY_ID        = "cityId";
	public static final String  PREFS_KEY_CUR_USER_CITY_NAME      = "cityName";
	public static final String  PREFS_KEY_CUR_USER_BG        = "password";
	public static final String  PREFS_KEY_CUR_USER_LOGIN_USERNAME = "loginUsername";
	public static final String  PREFS_KEY_CUR_USER_AVATAR         = "avatar";
	public static final String  PREFS_KEY_CUR_USER_SMALL_AVATAR   = "smallAvatar";
	public static final String  PREFS_KEY_CUR_USER_SEX            = "sex";
	// 多聚号
	public static final String PREFS_KEY_CUR_DOUJU_NUM         = "duojuNum";
	// 关注数
	public static final String PREFS_KEY_CUR_ATTENTION_NUM         = "atttentionNum";
	// 粉丝数
	public static final String PREFS_KEY_CUR_FANS_NUM   = "fansNum";
	// 积分
	public static final String PREFS_KEY_CUR_USER_POINT   = "scores";
	public static final String PREFS_KEY_CUR_MIDDLE_AVATAR   = "middleAvatar";


	/**
	 * Returned by getPreferenceName as the name of the store that backs every key in this class.
	 */
	private String              PREF_NAME_USER                    = "config";

	/**
	 * Keeps the application context so an instance that lives on does not hold the caller's
	 * context.
	 */
	public UserPreferences(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Sex, password, counters, points and password tag are not copied here. Because the setters
	 * skip empty strings and a zero id or city id, any field the model leaves empty keeps its
	 * earlier stored value instead of being cleared.
	 */
	public void setUserModel(UserModel model) {
		setUserId(model.getId());
		setUserName(model.getUsername());
		setBirthday(model.getBirthday());
		setEmail(model.getEmail());
		setUserPhone(model.getPhone());
		setUserBackground(model.getBg());
		setIsOpenContact(model.getIsOpenContact());
		setCityId(model.getCityId());
		setCityName(model.getCityName());
		setToken(model.getToken());
		setWeixinNum(model.getWx());
		setUserQunNum(model.getQun());
		setUserDuojuNum(model.getDuojuNum());
		setUserAvatar(model.getAvatar());
		setUserSmallAvatar(model.getSmallAvatar());
		setMiddleAvatar(model.getMiddleAvatar());
		setUserAges(model.getAges());
		setUserStarSigns(model.getStarSigns());
		setUserMarriage(model.getMarriage());
	}

	/*
	* 保存用户
	 */
	public void setUserModel(AppUserInfo model) {
		// Any exception stops the copy at the step that threw. Fields written before it stay
		// stored, and fields after it are not updated.
		try{
			setUserId(model.getId());
			setUserName(model.getNickName());
			// The birthday goes through DateUtils.getBirthday before storage; getUserInfo and
			// getUserModel hand the stored string back unchanged.
			setBirthday(DateUtils.getBirthday(model.getBirthday()));
			setEmail(model.getEmail());
			setUserSex(model.getSex());
			setUserPhone(model.getMobile());
			setUserBackground(model.getBgUrl());
			setIsOpenContact(model.getIsOpen());
			// getHasSetPassword returns an object that can be null, and unboxing null into
			// setHasPassword's int would throw, so a null leaves the stored flag as it was.
			if(model.getHasSetPassword() != null){
				setHasPassword(model.getHasSetPassword());
			}

			setCityId(model.getAppBasePartyCityId());
			setCityName(model.getCityName());
			setToken(model.getToken());
			setWeixinNum(model.getWeixinNo());
			setUserDuojuNum(model.getDuojuNo());
			setUserAvatar(model.getFaceUrl());
			// Both counters come from the nested getAppUserCounter object; unlike the string
			// fields, they are written even when zero.
			setAttentionNum(model.getAppUserCounter().getAttentionNumber());
			setFansNum(model.getAppUserCounter().getFansNumber());
			setUserAges(model.getAges());
			setUserPoint(model.getScores());
			setUserStarSigns(model.getStarSigns());
			setUserMarriage(model.getMarriage());
			setUserSignature(model.getSignature());
			setPasswordTag(model.getPasswordTag());
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/*
* 从本地获取AppUserInfo
 */
	public AppUserInfo getUserInfo(){
		// Unset int fields come back as 0 and unset string fields mostly as null. If a getter
		// throws, the catch prints the error and the partly filled object is still returned.
		AppUserInfo userInfo = new AppUserInfo();
		try {
			userInfo.setId(getUserId());
			userInfo.setNickName(getUserName());
			userInfo.setBirthday(getBirthday());
			userInfo.setEmail(getEmail());
			userInfo.setSex(getUserSex());
			userInfo.setMobile(getUserPhone());
			userInfo.setBgUrl(getUserBackground());
			userInfo.setIsOpen(getOpenContact());
			userInfo.setHasSetPassword(getHasPassword());
			userInfo.setAppBasePartyCityId(getCityId());
			userInfo.setCityName(getCityName());
			userInfo.setToken(geToken());
			userInfo.setWeixinNo(getWeixinNum());
			userInfo.setDuojuNo(getUserDuojuNum());
			userInfo.setFaceUrl(getUserAvatar());
			userInfo.setAges(getUserAges());
			userInfo.setScores(getUserPoint());
			userInfo.setStarSigns(getUserStarSigns());
			userInfo.setMarriage(getUserMarriage());
			userInfo.setSignature(getUserSignature());
			userInfo.setPasswordTag(getPasswordTag());
		}catch (Exception e){
			e.printStackTrace();
		}
		return userInfo;
	}

	/**
	 * Unlike getUserInfo, this does not set sex, hasSetPassword, scores or passwordTag, and it has
	 * no catch, so an exception reaches the caller.
	 */
	public AppUserInfo getUserModel() {
		AppUserInfo model = new AppUserInfo();
		model.setId(getUserId());
		model.setNickName(getUserName());
		model.setBirthday(getBirthday());
		model.setEmail(getEmail());
		model.setMobile(getUserPhone());
		model.setBgUrl(getUserBackground());
		model.setIsOpen(getOpenContact());
		model.setAppBasePartyCityId(getCityId());
		model.setCityName(getCityName());
		model.setToken(geToken());
		model.setWeixinNo(getWeixinNum());
		model.setDuojuNo(getUserDuojuNum());
		model.setFaceUrl(getUserAvatar());
		// Falls back from the full avatar to the small one and then to the middle one. Example: no
		// avatar stored and small avatar "s.jpg" gives faceUrl "s.jpg", and the middle avatar is
		// not consulted.
		if (model.getFaceUrl() == null) {
			model.setFaceUrl(getUserSmallAvatar());
		}
		if (model.getFaceUrl() == null) {
			model.setFaceUrl(getMiddleAvatar());
		}
		model.setAges(getUserAges());
		model.setStarSigns(getUserStarSigns());
		model.setSignature(getUserSignature());
		model.setMarriage(getUserMarriage());
		return model;
	}

	/**
	 * Stored unconditionally, so a count of 0 overwrites the previous value.
	 */
	public void setAttentionNum(int num) {
		setInt(PREFS_KEY_CUR_ATTENTION_NUM, num);
	}

	public int getAttentionNum() {
		return getInt(PREFS_KEY_CUR_ATTENTION_NUM, 0);
	}

	public void setFansNum(int num) {
		setInt(PREFS_KEY_CUR_FANS_NUM, num);
	}

	public int getFansNum() {
		return getInt(PREFS_KEY_CUR_FANS_NUM, 0);
	}

	public void setUserSex(int sex) {
			setInt(PREFS_KEY_CUR_USER_SEX, sex);
	}

	/**
	 * Returns 0 when no sex has been stored.
	 */
	public int getUserSex() {
		return getInt(PREFS_KEY_CUR_USER_SEX, 0);
	}


	/**
	 * Like the other guarded setters, passing null or "" is a no-op, so this cannot clear a stored
	 * value.
	 */
	public void setMiddleAvatar(String middleAvatar) {
		if (!TextUtils.isEmpty(middleAvatar)) {
			setString(PREFS_KEY_CUR_MIDDLE_AVATAR, middleAvatar);
		}
	}

	/**
	 * Turns an empty stored string into null, so callers need only a null check.
	 */
	public String getMiddleAvatar() {
		String value = getString(PREFS_KEY_CUR_MIDDLE_AVATAR, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserSmallAvatar(String userSmallAvatar) {
		if (!TextUtils.isEmpty(userSmallAvatar)) {
			setString(PREFS_KEY_CUR_USER_SMALL_AVATAR, userSmallAvatar);
		}
	}

	public String getUserSmallAvatar() {
		String value = getString(PREFS_KEY_CUR_USER_SMALL_AVATAR, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserDuojuNum(String userDuojuNum) {
		if (!TextUtils.isEmpty(userDuojuNum)) {
			setString(PREFS_KEY_CUR_DOUJU_NUM, userDuojuNum);
		}
	}

	public String getUserDuojuNum() {
		String value = getString(PREFS_KEY_CUR_DOUJU_NUM, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserQunNum(String userQunNum) {
		if (!TextUtils.isEmpty(userQunNum)) {
			setString(PREFS_KEY_CUR_USER_QUN, userQunNum);
		}
	}

	public String getUserQunNum() {
		String value = getString(PREFS_KEY_CUR_USER_QUN, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setWeixinNum(String weixin) {
		if (!TextUtils.isEmpty(weixin)) {
			setString(PREFS_KEY_CUR_USER_WEIXIN, weixin);
		}
	}

	public String getWeixinNum() {
		String value = getString(PREFS_KEY_CUR_USER_WEIXIN, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setCityName(String cityName) {
		if (!TextUtils.isEmpty(cityName)) {
			setString(PREFS_KEY_CUR_USER_CITY_NAME, cityName);
		}
	}

	public String getCityName() {
		String value = getString(PREFS_KEY_CUR_USER_CITY_NAME, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	/**
	 * A city id of 0 is not stored; getCityId returns 0 both for that case and when nothing was
	 * ever set.
	 */
	public void setCityId(int cityId) {
		if (cityId != 0) {
			setInt(PREFS_KEY_CUR_USER_CITY_ID, cityId);
		}
	}

	public int getCityId() {
		return getInt(PREFS_KEY_CUR_USER_CITY_ID, 0);
	}

    /**
     * Written unconditionally; getHasPassword returns 0 when it was never set.
     */
    public void setHasPassword(int hasPassword){
        setInt(PREFS_KEY_CUR_USER_HAS_PASSWORD, hasPassword);
    }

    public int getHasPassword(){
        return getInt(PREFS_KEY_CUR_USER_HAS_PASSWORD,0);
    }

	public void setIsOpenContact(int isOpenContact){
		setInt(PREFS_KEY_CUR_USER_IS_OPEN_CONTACT, isOpenContact);
	}

	public int getOpenContact(){
		return getInt(PREFS_KEY_CUR_USER_IS_OPEN_CONTACT,0);
	}

	public void setUserPhone(String phone) {
		if (!TextUtils.isEmpty(phone)) {
			setString(PREFS_KEY_CUR_USER_PHONE, phone);
		}
	}

	public String getUserPhone() {
		String value = getString(PREFS_KEY_CUR_USER_PHONE, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserBackground(String bg) {
		if (!TextUtils.isEmpty(bg)) {
			setString(PREFS_KEY_CUR_USER_BACKGROUND, bg);
		}
	}

	public String getUserBackground() {
		String value = getString(PREFS_KEY_CUR_USER_BACKGROUND, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setEmail(String email) {
		if (!TextUtils.isEmpty(email)) {
			setString(PREFS_KEY_CUR_USER_EMAIL, email);
		}
	}

	public String getEmail() {
		String value = getString(PREFS_KEY_CUR_USER_EMAIL, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setBirthday(String birthday) {
		if (!TextUtils.isEmpty(birthday)) {
			setString(PREFS_KEY_CUR_USER_DATE, birthday);
		}
	}

	public String getBirthday() {
		String value = getString(PREFS_KEY_CUR_USER_DATE, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

    /**
     * Neither setUserModel overload writes the password; only this setter stores it.
     */
    public void setPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            setString(PREFS_KEY_CUR_USER_PASSWORD, password);
        }
    }

    public String getPassword() {
        String value = getString(PREFS_KEY_CUR_USER_PASSWORD, null);
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        return value;
    }

	@Override
	protected String getPreferenceName() {
		return PREF_NAME_USER;
	}

	private static UserPreferences mInstance;

	/**
	 * Synchronized so that concurrent first calls create just one instance. The context from the
	 * first call is the one kept for every later caller.
	 */
	public synchronized static UserPreferences getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new UserPreferences(context);
		}
		return mInstance;
	}

	/**
	 * Defaults to true until setFirstEnterAppVer(false) has been called once.
	 */
	public boolean isFirstEnterAppVer() {
		return getBoolean(PREFS_KEY_IS_FIRST_ENTER_APP_FLAG, true);
	}

	/**
	 * Despite the parameter name, this writes the first-enter flag, not the click-cancel key.
	 */
	public void setFirstEnterAppVer(boolean isClickCancel) {
		setBoolean(PREFS_KEY_IS_FIRST_ENTER_APP_FLAG, isClickCancel);
	}

	/**
	 * Defaults to false when never written.
	 */
	public boolean isClickCancel() {
		return getBoolean(PREFS_KEY_CUR_IS_CANCEL, false);
	}

	public void setClickCancel(boolean isClickCancel) {
		setBoolean(PREFS_KEY_CUR_IS_CANCEL, isClickCancel);
	}

	public void setVersionName(String versionName) {
		if (!TextUtils.isEmpty(versionName)) {
			setString(PREFS_KEY_CUR_VERSION_NAME, versionName);
		}
	}

	public String getVersionName() {
		String value = getString(PREFS_KEY_CUR_VERSION_NAME, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	/**
	 * Written unconditionally, including 0.
	 */
	public void setPasswordTag(int tag) {
		setInt(PREFS_KEY_CUR_USER_PASSWORD_TAG, tag);
	}

	public int getPasswordTag() {
		return getInt(PREFS_KEY_CUR_USER_PASSWORD_TAG, 0);
	}

	/**
	 * An id of 0 is ignored, so getUserId keeps returning the last non-zero id, or 0 if none was
	 * ever stored.
	 */
	public void setUserId(int uid) {
		if (uid != 0) {
			setInt(PREFS_KEY_CUR_USER_ID, uid);
		}
	}

    public int getUserId() {
        return getInt(PREFS_KEY_CUR_USER_ID, 0);
    }

	/**
	 * Written without the empty check the other string setters use.
	 */
	public void setStringUserId(String uid) {
		setString(PREFS_KEY_OLD_USER_ID, uid);
	}

	public String getStringUserId() {
		return getString(PREFS_KEY_OLD_USER_ID);
	}

	public void setToken(String token) {
		if (!TextUtils.isEmpty(token)) {
			setString(PREFS_KEY_CUR_USER_TOKEN, token);
		}
	}

	/**
	 * Returns the stored value through the one-argument getString, without turning an empty string
	 * into null as the other getters do.
	 */
	public String geToken() {
		return getString(PREFS_KEY_CUR_USER_TOKEN);
	}

	/**
	 * Removes only the nickname key and passes through the boolean result of remove.
	 */
	public boolean deleteUserName() {
		return remove(PREFS_KEY_CUR_USER_NAME);
	}

	public void setUserName(String name) {
		if (!TextUtils.isEmpty(name)) {
			setString(PREFS_KEY_CUR_USER_NAME, name);
		}
	}

	public String getUserName() {
		String value = getString(PREFS_KEY_CUR_USER_NAME, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;

	}

	public void setLoginUserName(String name) {
		if (!TextUtils.isEmpty(name)) {
			setString(PREFS_KEY_CUR_USER_LOGIN_USERNAME, name);
		}
	}

	public String getLoginUserName() {
		String value = getString(PREFS_KEY_CUR_USER_LOGIN_USERNAME, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;

	}

	public void setUserAvatar(String path) {
		if (!TextUtils.isEmpty(path)) {
			setString(PREFS_KEY_CUR_USER_AVATAR, path);
		}
	}

	public String getUserAvatar() {
		String value = getString(PREFS_KEY_CUR_USER_AVATAR, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserAges(String ages) {
		if (!TextUtils.isEmpty(ages)) {
			setString(PREFS_KEY_CUR_USER_AGES, ages);
		}
	}

	public String getUserAges() {
		String value = getString(PREFS_KEY_CUR_USER_AGES, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserStarSigns(String starSigns) {
		if (!TextUtils.isEmpty(starSigns)) {
			setString(PREFS_KEY_CUR_USER_STARSIGNS, starSigns);
		}
	}

	public String getUserStarSigns() {
		String value = getString(PREFS_KEY_CUR_USER_STARSIGNS, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public String getUserSignature() {
		String value = getString(PREFS_KEY_CUR_USER_SIGNATURE, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	/**
	 * Unlike the other string setters, an empty or null signature overwrites the stored one with
	 * "", so the signature can be cleared. Example: setUserSignature(null) stores "" and
	 * getUserSignature() then returns null.
	 */
	public void setUserSignature(String signature) {
		if (!TextUtils.isEmpty(signature)) {
			setString(PREFS_KEY_CUR_USER_SIGNATURE, signature);
		} else {
			setString(PREFS_KEY_CUR_USER_SIGNATURE, "");
		}
	}

	public void setUserMarriage(String marriage) {
		if (!TextUtils.isEmpty(marriage)) {
			setString(PREFS_KEY_CUR_USER_MARRIAGE, marriage);
		}
	}

	public String getUserMarriage() {
		String value = getString(PREFS_KEY_CUR_USER_MARRIAGE, null);
		if (TextUtils.isEmpty(value)) {
			value = null;
		}
		return value;
	}

	public void setUserPoint(int pointValue) {
		setInt(PREFS_KEY_CUR_USER_POINT, pointValue);
	}

	public int getUserPoint() {
		return getInt(PREFS_KEY_CUR_USER_POINT, 0);
	}

	/**
	 * 判断用户资料是否完善
     */
	public boolean isProfileNotComplete() {
		// True when any of marriage, star signs or ages is missing. Those getters already map ""
		// to null, and TextUtils.isEmpty is true for both.
		if ((TextUtils.isEmpty(getUserMarriage())) ||
				(TextUtils.isEmpty(getUserStarSigns())) ||
				(TextUtils.isEmpty(getUserAges()))) {
			return true;
		}
		return false;
	}

	/**
	 * 判断用户是否修改过头像
     */
	public boolean isAvatarEmpty() {
		// getUserAvatar gives null for a missing or empty avatar, which counts as empty. Otherwise
		// the avatar counts as empty only when it equals ConstantDef.DEFAULT_AVATAR.
		String value = getUserAvatar();
		if (TextUtils.isEmpty(value))
			return true;
		return value.equals(ConstantDef.DEFAULT_AVATAR);
	}
}
