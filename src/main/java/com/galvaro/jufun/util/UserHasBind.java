/*
 * Reports whether the current user has a phone number or a Weibo account bound, read from the
 * app's stored user data; any other bind type gives false.
 */
package com.galvaro.jufun.util;

import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.view.activity.PreBindActivity;

public class UserHasBind {

    public static boolean hasBind(PreBindActivity.BindType bindType) {
        User user = KratosApplication.getUserData();
        if (bindType == PreBindActivity.BindType.PHONE) {
            // A phone value of "0" counts as unbound, the same as an empty one.
            return !TextUtils.isEmpty(user.getPhoneNum()) && !"0".equals(user.getPhoneNum());
        } else if (bindType == PreBindActivity.BindType.WEIBO) {
            return user.isBindWeibo();
        }
        return false;
    }
}
