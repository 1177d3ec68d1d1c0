/*
 * Consumer that stores one int. For each LiveTheme it accepts, it calls the static
 * LiveThemeService._lambda$updateThemeUse$18 with the int first and the theme second; it holds no
 * service instance.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$16 implements Consumer {
    private final int arg$1;

    private LiveThemeService$$Lambda$16(int i) {
        this.arg$1 = i;
    }

    private static Consumer get$Lambda(int i) {
        return new LiveThemeService$$Lambda$16(i);
    }

    public static Consumer lambdaFactory$(int i) {
        return new LiveThemeService$$Lambda$16(i);
    }

    @Override
    public void accept(Object obj) {
        LiveThemeService._lambda$updateThemeUse$18(this.arg$1, (LiveTheme) obj);
    }
}
