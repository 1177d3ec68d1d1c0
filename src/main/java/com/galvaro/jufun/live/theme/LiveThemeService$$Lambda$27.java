/*
 * Stateless File predicate shared through one static instance. Each test casts the element to File
 * and returns the result of LiveThemeService._lambda$showIcon$31.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;

import java.io.File;

final class LiveThemeService$$Lambda$27 implements Predicate {
    private static final LiveThemeService$$Lambda$27 instance = new LiveThemeService$$Lambda$27();

    private LiveThemeService$$Lambda$27() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return LiveThemeService._lambda$showIcon$31((File) obj);
    }
}
