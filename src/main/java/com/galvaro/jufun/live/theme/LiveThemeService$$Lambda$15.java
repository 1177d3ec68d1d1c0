/*
 * Consumer bound to one LiveThemeService instance and an int. Each accepted LiveTheme is sent,
 * after the int, to that instance's _lambda$updateThemeUse$17.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$15 implements Consumer {
    /**
     * Holding the service here keeps it reachable for as long as this consumer is reachable.
     */
    private final LiveThemeService arg$1;
    private final int arg$2;

    private LiveThemeService$$Lambda$15(LiveThemeService liveThemeService, int i) {
        this.arg$1 = liveThemeService;
        this.arg$2 = i;
    }

    private static Consumer get$Lambda(LiveThemeService liveThemeService, int i) {
        return new LiveThemeService$$Lambda$15(liveThemeService, i);
    }

    public static Consumer lambdaFactory$(LiveThemeService liveThemeService, int i) {
        return new LiveThemeService$$Lambda$15(liveThemeService, i);
    }

    @Override
    public void accept(Object obj) {
        // Unlike the static delegates of the sibling classes, this is an instance call, so it runs
        // against the state of the captured service.
        this.arg$1._lambda$updateThemeUse$17(this.arg$2, (LiveTheme) obj);
    }
}
