package com.galvaro.jufun.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserAccount;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

/**
 * Keeps the logged-in user and the user's detail (with its account). Both are cached in memory
 * and written as JSON to their own preference file, so they survive a restart. reset() only drops
 * the memory copies; the next read loads them again from the file.
 */
public class UserService {

    private static final String PREFERENCE_NAME = "kratos_user";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_DETAIL = "user_detail";

    private static UserService instance;

    private User user;
    private UserDetailInfo userDetailInfo;

    private UserService() {
    }

    public static synchronized UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return KratosApplication.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void saveUser(User user) {
        this.user = user;
        getPreferences().edit().putString(KEY_USER, GsonUtils.toJson(user)).apply();
    }

    public synchronized User getUser() {
        if (user == null) {
            String json = getPreferences().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                user = GsonUtils.fromJson(json, User.class);
            }
        }
        return user;
    }

    public synchronized void clearUser() {
        user = null;
        getPreferences().edit().remove(KEY_USER).apply();
    }

    public synchronized void saveUserDetail(UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
        getPreferences().edit().putString(KEY_USER_DETAIL, GsonUtils.toJson(userDetailInfo)).apply();
    }

    public synchronized UserDetailInfo getUserDetailInfo() {
        if (userDetailInfo == null) {
            String json = getPreferences().getString(KEY_USER_DETAIL, "");
            if (!TextUtils.isEmpty(json)) {
                userDetailInfo = GsonUtils.fromJson(json, UserDetailInfo.class);
            }
        }
        return userDetailInfo;
    }

    public synchronized void clearUserDetail() {
        userDetailInfo = null;
        getPreferences().edit().remove(KEY_USER_DETAIL).apply();
    }

    /**
     * The account of the saved user detail, or null while no detail is saved.
     */
    public synchronized UserAccount getUserAccount() {
        UserDetailInfo detail = getUserDetailInfo();
        return detail != null ? detail.getUserAccount() : null;
    }

    /**
     * Stores the account into the saved user detail; without a saved detail there is nothing to
     * update.
     */
    public synchronized void saveUserAccount(UserAccount userAccount) {
        UserDetailInfo detail = getUserDetailInfo();
        if (detail != null) {
            detail.setUserAccount(userAccount);
            saveUserDetail(detail);
        }
    }

    public synchronized void reset() {
        user = null;
        userDetailInfo = null;
    }
}
