/*
 * Turns a successful load of user theme data into a call to onUserDataLoaded on the bound
 * LiveThemeService.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

final class UserDataLoadSuccessCallback implements DataSuccessCallback<List<LiveTheme>> {

    private final LiveThemeService service;

    private UserDataLoadSuccessCallback(LiveThemeService service) {
        this.service = service;
    }

    static DataSuccessCallback<List<LiveTheme>> create(LiveThemeService service) {
        return new UserDataLoadSuccessCallback(service);
    }

    @Override
    public void success(List<LiveTheme> data) {
        // The list is forwarded unchanged. ThemesLoadSuccessCallback has the same signature but
        // calls onThemesLoaded instead.
        service.onUserDataLoaded(data);
    }
}
