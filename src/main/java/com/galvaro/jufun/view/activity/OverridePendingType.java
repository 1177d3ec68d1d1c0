package com.galvaro.jufun.view.activity;

/**
 * Description: 切换Activity 动画类型
 */

public enum OverridePendingType {
    SLIDE,// 左右
    /**
     * A real constant, distinct from a null reference of this type.
     */
    NULL,// 无动画
    NORMAL,// 默认
    SLIDE_UP_DOWN// 上下
}
