/*
 * Stateless Supplier whose get returns the value of the static
 * LiveThemeService._lambda$setCurrentShowTheme$1; one shared instance serves every factory call.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;

final class LiveThemeService$$Lambda$2 implements Supplier {
    private static final LiveThemeService$$Lambda$2 instance = new LiveThemeService$$Lambda$2();

    private LiveThemeService$$Lambda$2() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    @Override
    public Object get() {
        return LiveThemeService._lambda$setCurrentShowTheme$1();
    }
}
