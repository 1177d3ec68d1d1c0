/*
 * Turns a successful banner load from the data layer into a call to onBannerLoaded on the
 * LiveThemeService given to create.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;

final class BannerLoadSuccessCallback implements DataSuccessCallback<LiveThemeBanner> {

    private final LiveThemeService service;

    private BannerLoadSuccessCallback(LiveThemeService service) {
        this.service = service;
    }

    static DataSuccessCallback<LiveThemeBanner> create(LiveThemeService service) {
        return new BannerLoadSuccessCallback(service);
    }

    @Override
    public void success(LiveThemeBanner liveThemeBanner) {
        // The banner goes through as delivered; any null or empty handling is up to the service.
        service.onBannerLoaded(liveThemeBanner);
    }
}
