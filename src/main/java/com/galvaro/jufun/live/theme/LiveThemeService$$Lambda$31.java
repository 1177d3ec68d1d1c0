/*
 * Success listener for ThemeFileLoader, bound to one LiveThemeService. onSuss passes the reported
 * theme to that instance's _lambda$null$34.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$31 implements ThemeFileLoader.OnLoadThemeFileStateListener {
    /**
     * The service is held through a final field, so it stays reachable until this listener itself
     * is released.
     */
    private final LiveThemeService arg$1;

    private LiveThemeService$$Lambda$31(LiveThemeService liveThemeService) {
        this.arg$1 = liveThemeService;
    }

    private static ThemeFileLoader.OnLoadThemeFileStateListener get$Lambda(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$31(liveThemeService);
    }

    public static ThemeFileLoader.OnLoadThemeFileStateListener lambdaFactory$(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$31(liveThemeService);
    }

    @Override
    public void onSuss(LiveTheme liveTheme) {
        this.arg$1._lambda$null$34(liveTheme);
    }
}
