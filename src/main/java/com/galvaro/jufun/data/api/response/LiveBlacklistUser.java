/*
 * Subclass of User for live-session blacklist entries, as its class comment says. It adds no
 * fields or behaviour.
 */
package com.galvaro.jufun.data.api.response;

/**
 * @brief 直播黑名单用户
 */

public class LiveBlacklistUser extends User {

    /**
     * Forwards all 29 arguments to the User constructor in the same order. Many neighbouring
     * parameters are both Strings or both ints, so if User's parameter order changes, this call
     * still compiles but passes values into the wrong fields.
     */
    public LiveBlacklistUser(int userId, String userName, String nickName, String pinyin, String realName, String avatar, String phoneNum, String description, int age, String weixinName, String weixinAvatar, String weixinOpenid, String weiboName, String weiboAvatar, String weiboOpenid, String qqName, String qqAvatar, String qqOpenid, int gender, String address, int bindWeibo, int bindWeixin, boolean mine, int vip, int grade, String attestation, int specialFocus, String starSign, int invited) {
        super(userId, userName, nickName, pinyin, realName, avatar, phoneNum, description, age, weixinName, weixinAvatar, weixinOpenid, weiboName, weiboAvatar, weiboOpenid, qqName, qqAvatar, qqOpenid, gender, address, bindWeibo, bindWeixin, mine, vip, grade, attestation, specialFocus, starSign, invited);
    }
}
