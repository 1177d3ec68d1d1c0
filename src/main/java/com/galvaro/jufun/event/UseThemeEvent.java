/*
 * Wraps a UseThemeResponse in a final field set by the constructor and returned unchanged by
 * getUseThemeResponse.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.UseThemeResponse;

/**
 * 应答使用道具
 */
public class UseThemeEvent {

    public UseThemeEvent(UseThemeResponse useThemeResponse) {
        this.useThemeResponse = useThemeResponse;
    }

    private final UseThemeResponse useThemeResponse;


    public UseThemeResponse getUseThemeResponse() {
        return useThemeResponse;
    }
}
