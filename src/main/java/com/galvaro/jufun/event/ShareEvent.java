package com.galvaro.jufun.event;

/**
 * 当需要分享时用此标识
 */
public class ShareEvent {
}
