/*
 * Ties animation modes to numeric codes and maps codes back to modes.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;

/**
 * 主题动画效果模式
 */
public enum ThemeAnimationEffect {
    NONE(0),//无动画
    TOP_TO_BOTTOM(2),//上至下
    BOTTOM_TO_TOP(1);//下至上

    private int code;

    private ThemeAnimationEffect(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * 判断对应的code编码枚举是否存在
     *
     * @param codeNum code编码
     * @return 枚举
     */
    public static ThemeAnimationEffect codeNumOf(int codeNum) {
        // Matches on getCode, not on ordinal, because the codes do not follow declaration order.
        // codeNumOf(1) returns BOTTOM_TO_TOP, and an unknown code such as 5 falls back to NONE
        // rather than null.
        return Stream.of(values()).filter(t -> t.getCode() == codeNum).findFirst().orElseGet(() -> ThemeAnimationEffect.NONE);
    }
}
