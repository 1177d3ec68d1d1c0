/*
 * Predicate over File objects, set by one LiveThemeService.IconType. Each file is judged by
 * LiveThemeService._lambda$showIcon$24, given the icon type and the file.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;

import java.io.File;

final class LiveThemeService$$Lambda$22 implements Predicate {
    private final LiveThemeService.IconType arg$1;

    private LiveThemeService$$Lambda$22(LiveThemeService.IconType iconType) {
        this.arg$1 = iconType;
    }

    private static Predicate get$Lambda(LiveThemeService.IconType iconType) {
        return new LiveThemeService$$Lambda$22(iconType);
    }

    public static Predicate lambdaFactory$(LiveThemeService.IconType iconType) {
        return new LiveThemeService$$Lambda$22(iconType);
    }

    @Override
    public boolean test(Object obj) {
        // The icon type is fixed for the predicate's lifetime, so filtering for another type needs
        // a new instance from lambdaFactory$.
        return LiveThemeService._lambda$showIcon$24(this.arg$1, (File) obj);
    }
}
