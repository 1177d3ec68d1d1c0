/*
 * Predicate over LiveTheme elements tied to one BuyThemeEvent. Each test hands the event and the
 * element to LiveThemeService._lambda$updateThemeBuy$15 and returns its boolean unchanged.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.event.BuyThemeEvent;

final class LiveThemeService$$Lambda$13 implements Predicate {
    private final BuyThemeEvent arg$1;

    private LiveThemeService$$Lambda$13(BuyThemeEvent buyThemeEvent) {
        this.arg$1 = buyThemeEvent;
    }

    private static Predicate get$Lambda(BuyThemeEvent buyThemeEvent) {
        return new LiveThemeService$$Lambda$13(buyThemeEvent);
    }

    public static Predicate lambdaFactory$(BuyThemeEvent buyThemeEvent) {
        return new LiveThemeService$$Lambda$13(buyThemeEvent);
    }

    @Override
    public boolean test(Object obj) {
        // Casting the untyped element to LiveTheme means a stream of another type throws
        // ClassCastException before the delegate runs.
        return LiveThemeService._lambda$updateThemeBuy$15(this.arg$1, (LiveTheme) obj);
    }
}
