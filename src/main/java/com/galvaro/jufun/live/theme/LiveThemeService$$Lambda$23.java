/*
 * Captures nothing, so a single static instance is reused. Test casts each element to File and
 * returns LiveThemeService._lambda$showIcon$25 for it; any other type throws ClassCastException.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;

import java.io.File;

final class LiveThemeService$$Lambda$23 implements Predicate {
    private static final LiveThemeService$$Lambda$23 instance = new LiveThemeService$$Lambda$23();

    private LiveThemeService$$Lambda$23() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return LiveThemeService._lambda$showIcon$25((File) obj);
    }
}
