/*
 * Predicate holding one int. It decides for each LiveTheme by calling the static
 * LiveThemeService._lambda$loadOtherTheme$21 with the int and the element.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$19 implements Predicate {
    private final int arg$1;

    private LiveThemeService$$Lambda$19(int i) {
        this.arg$1 = i;
    }

    private static Predicate get$Lambda(int i) {
        return new LiveThemeService$$Lambda$19(i);
    }

    public static Predicate lambdaFactory$(int i) {
        return new LiveThemeService$$Lambda$19(i);
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not a LiveTheme throws ClassCastException at this cast.
        return LiveThemeService._lambda$loadOtherTheme$21(this.arg$1, (LiveTheme) obj);
    }
}
