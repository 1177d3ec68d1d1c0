/*
 * Carries no data; the event type itself is the signal.
 */
package com.galvaro.jufun.event;

/**
 * 当拍摄照片时发送此事件
 */
public class TakePhotoEvent {

    public TakePhotoEvent() {
    }
}
