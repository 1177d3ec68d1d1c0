/*
 * Runnable that keeps a reference to one List. Each run hands that list to the static
 * LiveThemeService._lambda$updateCenterThemeCache$14, which can happen any time after
 * construction.
 */
package com.galvaro.jufun.live.theme;

import java.util.List;

final class LiveThemeService$$Lambda$12 implements Runnable {
    private final List arg$1;

    private LiveThemeService$$Lambda$12(List list) {
        this.arg$1 = list;
    }

    private static Runnable get$Lambda(List list) {
        return new LiveThemeService$$Lambda$12(list);
    }

    public static Runnable lambdaFactory$(List list) {
        return new LiveThemeService$$Lambda$12(list);
    }

    @Override
    public void run() {
        LiveThemeService._lambda$updateCenterThemeCache$14(this.arg$1);
    }
}
