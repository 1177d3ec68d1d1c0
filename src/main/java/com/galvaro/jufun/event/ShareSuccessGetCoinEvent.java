/*
 * Holds one int in the field Success, which getShareLiveResult returns.
 */
package com.galvaro.jufun.event;

/**
 * 直播分享成功，获取幣事件
 */
public class ShareSuccessGetCoinEvent {

    public ShareSuccessGetCoinEvent(int success) {
        Success = success;
    }

    private final int Success;

    public int getShareLiveResult() {
        return Success;
    }
}
