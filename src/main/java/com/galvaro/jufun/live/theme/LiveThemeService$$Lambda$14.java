/*
 * Predicate that keeps one LiveTheme as a reference value. It tests each candidate LiveTheme by
 * passing both to LiveThemeService._lambda$updateThemeBuy$16 and returning that result.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$14 implements Predicate {
    private final LiveTheme arg$1;

    private LiveThemeService$$Lambda$14(LiveTheme liveTheme) {
        this.arg$1 = liveTheme;
    }

    private static Predicate get$Lambda(LiveTheme liveTheme) {
        return new LiveThemeService$$Lambda$14(liveTheme);
    }

    public static Predicate lambdaFactory$(LiveTheme liveTheme) {
        return new LiveThemeService$$Lambda$14(liveTheme);
    }

    @Override
    public boolean test(Object obj) {
        // Argument order matters: the captured theme goes first and the tested element second.
        return LiveThemeService._lambda$updateThemeBuy$16(this.arg$1, (LiveTheme) obj);
    }
}
