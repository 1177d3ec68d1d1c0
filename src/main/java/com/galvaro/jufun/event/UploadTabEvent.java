/*
 * A field-less event whose type alone is the message.
 */
package com.galvaro.jufun.event;

/**
 * 开启直播回调
 */
public class UploadTabEvent {

    public UploadTabEvent() {
    }
}
