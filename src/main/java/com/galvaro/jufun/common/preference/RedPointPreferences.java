package com.galvaro.jufun.common.preference;

import android.content.Context;

public class RedPointPreferences extends BasePreferences {


    private static RedPointPreferences mInstatnce;

    private String PREF_NAME_REDPOINT = "redpoint";

    @Override
    protected String getPreferenceName() {
        return PREF_NAME_REDPOINT;
    }

    private RedPointPreferences(Context context) {
        mContext = context.getApplicationContext();
    }

    public static RedPointPreferences getInstance(Context context) {
        if (mInstatnce == null) {
            mInstatnce = new RedPointPreferences(context);
        }
        return mInstatnce;
    }

    ;

    /**
     * 活动获得信息个数
     */
    private static final String PREFS_KEY_PARTY_MSG_NUM = "partymsgnum";
    /**
     * 评论消息个数
     */
    private static final String PREFS_KEY_PARTY_COMMENT_NUM = "partycommentnum";
    /**
     * 系统消息个数
     */
    private static final String PREFS_KEY_SYSTEM_MSG_NUM = "systemmsgnum";

    /**
     * 订单状态消息个数
     */
    private static final String PREFS_KEY_ORDER_STATUS_NUM = "orderstatusnum";

    /**
     * 探店标签是否点击
     */
    private static final String PREFS_KEY_TANDIAN = "tandian";

    public void setPartyMsgNum(int partymsgnum) {
        setInt(PREFS_KEY_PARTY_MSG_NUM, partymsgnum);
    }

    public int getPartyMsgNum() {
        return getInt(PREFS_KEY_PARTY_MSG_NUM, 0);
    }

    public void setPartyCommentNum(int partycommentnum) {
        setInt(PREFS_KEY_PARTY_COMMENT_NUM, partycommentnum);
    }

    public int getPartyCommentNum() {
        return getInt(PREFS_KEY_PARTY_COMMENT_NUM, 0);
    }


    public void setSystemMsgNum(int systemmsgnum) {
        setInt(PREFS_KEY_SYSTEM_MSG_NUM, systemmsgnum);
    }

    public int getSystemMsgNum() {
        return getInt(PREFS_KEY_SYSTEM_MSG_NUM, 0);
    }


    public void setOrderStatusNum(int orderstatusnum) {
        setInt(PREFS_KEY_ORDER_STATUS_NUM, orderstatusnum);
    }

    public int getOrderStatusNum() {
        return getInt(PREFS_KEY_ORDER_STATUS_NUM, 0);
    }

    public void setTandianTab(boolean isClick) {
        setBoolean(PREFS_KEY_TANDIAN, isClick);
    }

    public boolean isTandianClick() {
        return getBoolean(PREFS_KEY_TANDIAN, false);
    }

}
