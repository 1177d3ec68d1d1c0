/*
 * Consumer bound to one LiveThemeService that forwards each accepted LiveTheme to the instance
 * method _lambda$downloadAllThemes$35. The method runs once per element the consumer receives.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class LiveThemeService$$Lambda$30 implements Consumer {
    private final LiveThemeService arg$1;

    private LiveThemeService$$Lambda$30(LiveThemeService liveThemeService) {
        this.arg$1 = liveThemeService;
    }

    private static Consumer get$Lambda(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$30(liveThemeService);
    }

    public static Consumer lambdaFactory$(LiveThemeService liveThemeService) {
        return new LiveThemeService$$Lambda$30(liveThemeService);
    }

    @Override
    public void accept(Object obj) {
        // The cast happens before the call, so a non-LiveTheme element throws before the service
        // is reached.
        this.arg$1._lambda$downloadAllThemes$35((LiveTheme) obj);
    }
}
