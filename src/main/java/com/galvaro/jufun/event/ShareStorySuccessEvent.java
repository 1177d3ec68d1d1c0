/*
 * Carries no data; its type alone is the signal to receivers.
 */
package com.galvaro.jufun.event;

/**
 * 分享故事回调成功事件
 */
public class ShareStorySuccessEvent {

    public ShareStorySuccessEvent() {
    }
}
