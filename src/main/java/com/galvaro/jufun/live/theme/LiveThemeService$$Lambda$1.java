/*
 * Predicate over LiveTheme values. It keeps one int given at creation and answers each test by
 * passing that int and the tested element to LiveThemeService._lambda$setCurrentShowTheme$0.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$1 implements Predicate {
    private final int arg$1;

    private LiveThemeService$$Lambda$1(int i) {
        this.arg$1 = i;
    }

    private static Predicate get$Lambda(int i) {
        return new LiveThemeService$$Lambda$1(i);
    }

    public static Predicate lambdaFactory$(int i) {
        return new LiveThemeService$$Lambda$1(i);
    }

    @Override
    public boolean test(Object obj) {
        // The untyped element is cast to LiveTheme, so any other element type throws
        // ClassCastException here.
        return LiveThemeService._lambda$setCurrentShowTheme$0(this.arg$1, (LiveTheme) obj);
    }
}
