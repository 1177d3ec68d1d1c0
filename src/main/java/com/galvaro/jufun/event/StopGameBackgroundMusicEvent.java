/*
 * A field-less marker; its arrival is the only information it carries.
 */
package com.galvaro.jufun.event;

/**
 * 关闭背景音乐事件
 */
public class StopGameBackgroundMusicEvent {

    public StopGameBackgroundMusicEvent() {
    }
}
