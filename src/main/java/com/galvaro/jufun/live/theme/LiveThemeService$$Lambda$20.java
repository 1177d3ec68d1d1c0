/*
 * Captures nothing, so lambdaFactory$ always returns the same static instance. Each get returns
 * whatever LiveThemeService._lambda$loadOtherTheme$22 produces.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;

final class LiveThemeService$$Lambda$20 implements Supplier {
    private static final LiveThemeService$$Lambda$20 instance = new LiveThemeService$$Lambda$20();

    private LiveThemeService$$Lambda$20() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    @Override
    public Object get() {
        return LiveThemeService._lambda$loadOtherTheme$22();
    }
}
