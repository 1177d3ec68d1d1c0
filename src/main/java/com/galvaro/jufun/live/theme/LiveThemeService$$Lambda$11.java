/*
 * Runnable that stores one LiveThemeBanner when built. Each time run is called, it passes that
 * banner to the static LiveThemeService._lambda$updateThemeBannerCache$13.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.response.LiveThemeBanner;

final class LiveThemeService$$Lambda$11 implements Runnable {
    private final LiveThemeBanner arg$1;

    private LiveThemeService$$Lambda$11(LiveThemeBanner liveThemeBanner) {
        this.arg$1 = liveThemeBanner;
    }

    private static Runnable get$Lambda(LiveThemeBanner liveThemeBanner) {
        return new LiveThemeService$$Lambda$11(liveThemeBanner);
    }

    public static Runnable lambdaFactory$(LiveThemeBanner liveThemeBanner) {
        return new LiveThemeService$$Lambda$11(liveThemeBanner);
    }

    @Override
    public void run() {
        // The banner is read from the final field when run executes, so the delegate sees the
        // object's state at that moment, not at creation.
        LiveThemeService._lambda$updateThemeBannerCache$13(this.arg$1);
    }
}
