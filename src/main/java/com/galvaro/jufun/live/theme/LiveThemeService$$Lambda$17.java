/*
 * Consumer applied to OnLiveThemesChangeListener objects. At creation it captures a theme list, a
 * banner, a single theme and a tab type. For each listener it receives, it calls
 * LiveThemeService._lambda$notifyLiveThemesChange$19 with all four captured values plus that
 * listener. One instance can therefore be passed over many listeners, and each listener gets the
 * same four values.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeBanner;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import java.util.List;

final class LiveThemeService$$Lambda$17 implements Consumer {
    private final List arg$1;
    private final LiveThemeBanner arg$2;
    private final LiveTheme arg$3;
    private final LiveThemeFragment.ThemeTabType arg$4;

    private LiveThemeService$$Lambda$17(List list, LiveThemeBanner liveThemeBanner, LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType) {
        this.arg$1 = list;
        this.arg$2 = liveThemeBanner;
        this.arg$3 = liveTheme;
        this.arg$4 = themeTabType;
    }

    private static Consumer get$Lambda(List list, LiveThemeBanner liveThemeBanner, LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType) {
        return new LiveThemeService$$Lambda$17(list, liveThemeBanner, liveTheme, themeTabType);
    }

    public static Consumer lambdaFactory$(List list, LiveThemeBanner liveThemeBanner, LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType) {
        return new LiveThemeService$$Lambda$17(list, liveThemeBanner, liveTheme, themeTabType);
    }

    @Override
    public void accept(Object obj) {
        // Values go in capture order (list, banner, theme, tab type) with the listener last. The
        // cast fails if an element is not an OnLiveThemesChangeListener.
        LiveThemeService._lambda$notifyLiveThemesChange$19(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (LiveThemeService.OnLiveThemesChangeListener) obj);
    }
}
