/*
 * Holds the app identifiers and keys for the WeChat, QQ and cloud platforms the app uses, and the
 * Android package names of the WeChat, Qzone, QQ and Weibo apps used as share targets.
 */
package com.galvaro.jufun.util;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信开放平台appid
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";//微信开放平台secret
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";//QQ开放平台appid
    public static final String KSY_APP_ID = "YOUR_KSY_APP_ID";//金山appid
    public static final String KSY_AK = "YOUR_KSY_AK";//金山AK
    public static final String KSY_SK = "YOUR_KSY_SK";//金山 SK
    /**
     * 微信好友
     */
    public static final String SHARE_PACKAGENAME_WECHAT = "com.tencent.mm";
    /**
     * QQ空间
     */
    public static final String SHARE_PACKAGENAME_QZONE = "com.qzone";
    /**
     * QQ好友
     */
    public static final String SHARE_PACKAGENAME_QQ = "com.tencent.mobileqq";
    /**
     * 新浪微博
     */
    public static final String SHARE_PACKAGENAME_SINA_WEIBO = "com.sina.weibo";

}
