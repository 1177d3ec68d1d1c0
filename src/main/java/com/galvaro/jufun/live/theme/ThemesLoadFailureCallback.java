/*
 * Turns a failed theme-list load from the data layer into a call to onThemesLoadFailed on the
 * LiveThemeService given to create.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

final class ThemesLoadFailureCallback implements DataFailureCallback<List<LiveTheme>> {

    private final LiveThemeService service;

    private ThemesLoadFailureCallback(LiveThemeService service) {
        this.service = service;
    }

    static DataFailureCallback<List<LiveTheme>> create(LiveThemeService service) {
        return new ThemesLoadFailureCallback(service);
    }

    @Override
    public void failure(DataClient.Code code, String msg, List<LiveTheme> data) {
        // The code, message and any partial list are passed on unchanged, with no null checks, so
        // the service decides what a failure with data means.
        service.onThemesLoadFailed(code, msg, data);
    }
}
