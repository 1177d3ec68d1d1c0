/*
 * Turns a successful theme-list load into a call to onThemesLoaded on the bound LiveThemeService.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

final class ThemesLoadSuccessCallback implements DataSuccessCallback<List<LiveTheme>> {

    private final LiveThemeService service;

    private ThemesLoadSuccessCallback(LiveThemeService service) {
        this.service = service;
    }

    static DataSuccessCallback<List<LiveTheme>> create(LiveThemeService service) {
        return new ThemesLoadSuccessCallback(service);
    }

    @Override
    public void success(List<LiveTheme> data) {
        // The list is forwarded as delivered. UserDataLoadSuccessCallback takes the same type but
        // goes to a different service method.
        service.onThemesLoaded(data);
    }
}
