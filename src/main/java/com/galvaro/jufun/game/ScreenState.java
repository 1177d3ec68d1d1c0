/*
 * The three screen layouts a room view can be in, including UNKNOWN.
 */
package com.galvaro.jufun.game;

/**
 * 房间界面大小类型
 */
public enum ScreenState {
    /**
     * 全屏/横屏
     */
    FULL,
    /**
     * 未全屏/竖屏
     */
    SMALL,

    UNKNOWN,
}
