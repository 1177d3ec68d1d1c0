/*
 * Connects ThemeFileLoader.OnLoadThemeAnimationBitmapsListener to a LiveThemeService instance.
 * When the loader reports a theme together with a list, both are passed to that service's
 * _lambda$loadAnimationBitmaps$33.
 */
package com.galvaro.jufun.live.theme;

import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

final class LiveThemeService$$Lambda$29 implements ThemeFileLoader.OnLoadThemeAnimationBitmapsListener {
    private final LiveThemeService arg$1;

    private LiveThemeService$$Lambda$29(LiveThemeService liveThemeService) {
        this.arg$1 = liveThemeService;
    }

    private static ThemeFileLoader.OnLoadThemeAnimationBitmapsListener get$Lambda(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$29(liveThemeService);
    }

    public static ThemeFileLoader.OnLoadThemeAnimationBitmapsListener lambdaFactory$(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$29(liveThemeService);
    }

    @Override
    public void onSuss(LiveTheme liveTheme, List list) {
        // The list arrives untyped, so its element type is not checked here; a mismatch shows up
        // only where the service reads it.
        this.arg$1._lambda$loadAnimationBitmaps$33(liveTheme, list);
    }
}
