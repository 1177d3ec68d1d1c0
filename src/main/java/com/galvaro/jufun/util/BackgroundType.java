/*
 * Four background styles: top, center, bottom, and a rounded-corner look.
 */
package com.galvaro.jufun.util;

public enum BackgroundType {
    TOP,
    CENTER,
    BOTTOM,
    // 圆角的效果
    CIRCLE,
}
