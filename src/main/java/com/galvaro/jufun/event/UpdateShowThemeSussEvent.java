/*
 * Carries a boxed Integer theme id, which unlike an int may be null.
 */
package com.galvaro.jufun.event;

/**
 * 当使用道具应答对应消息
 */
public class UpdateShowThemeSussEvent {

    private final Integer themeId;

    public UpdateShowThemeSussEvent(Integer themeId) {
        this.themeId = themeId;
    }

    public Integer getThemeId() {
        return themeId;
    }
}
