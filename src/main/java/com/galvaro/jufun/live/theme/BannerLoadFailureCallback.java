/*
 * Turns a failed banner load from the data layer into a call to onBannerLoaded's failure
 * counterpart, onBannerLoadFailed, on the LiveThemeService given to create.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;

final class BannerLoadFailureCallback implements DataFailureCallback<LiveThemeBanner> {

    private final LiveThemeService service;

    private BannerLoadFailureCallback(LiveThemeService service) {
        this.service = service;
    }

    static DataFailureCallback<LiveThemeBanner> create(LiveThemeService service) {
        return new BannerLoadFailureCallback(service);
    }

    @Override
    public void failure(DataClient.Code code, String msg, LiveThemeBanner liveThemeBanner) {
        // The code, message and banner are passed on unchanged, with no null checks here, so the
        // service sees exactly what the data client reported.
        service.onBannerLoadFailed(code, msg, liveThemeBanner);
    }
}
