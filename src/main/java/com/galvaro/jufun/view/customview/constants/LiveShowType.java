/*
 * Lists three display modes for a live show; the enum holds no fields or behavior.
 */
package com.galvaro.jufun.view.customview.constants;

public enum  LiveShowType {
    SHOW_GAME_NAME,
    NORMAL,
    SHOW_KTV
}
