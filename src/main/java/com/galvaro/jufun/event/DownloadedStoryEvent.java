package com.galvaro.jufun.event;

/**
 * Has no fields; receiving an instance of this type is the whole signal.
 */
public class DownloadedStoryEvent {
// 剧本已经下载了  发送这个通知
}
