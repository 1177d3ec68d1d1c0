/*
 * Adapts a LiveThemeService instance to ThemeFileLoader.OnLoadThemeFileStateListener. When the
 * loader reports a theme through onSuss, that theme is passed on to the service's
 * _lambda$loadCurrentUseTheme$20.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$18 implements ThemeFileLoader.OnLoadThemeFileStateListener {
    private final LiveThemeService arg$1;

    private LiveThemeService$$Lambda$18(LiveThemeService liveThemeService) {
        this.arg$1 = liveThemeService;
    }

    private static ThemeFileLoader.OnLoadThemeFileStateListener get$Lambda(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$18(liveThemeService);
    }

    public static ThemeFileLoader.OnLoadThemeFileStateListener lambdaFactory$(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$18(liveThemeService);
    }

    @Override
    public void onSuss(LiveTheme liveTheme) {
        // The theme from the loader is handed over as is, with no null check at this point.
        this.arg$1._lambda$loadCurrentUseTheme$20(liveTheme);
    }
}
