/*
 * Runnable that holds one List, fixed at construction. Its run passes that same list to the static
 * LiveThemeService._lambda$updateUserThemeCache$12, so the work can be queued and done after the
 * factory call returns.
 */
package com.galvaro.jufun.live.theme;

import java.util.List;

final class LiveThemeService$$Lambda$10 implements Runnable {
    private final List arg$1;

    private LiveThemeService$$Lambda$10(List list) {
        this.arg$1 = list;
    }

    private static Runnable get$Lambda(List list) {
        return new LiveThemeService$$Lambda$10(list);
    }

    public static Runnable lambdaFactory$(List list) {
        return new LiveThemeService$$Lambda$10(list);
    }

    @Override
    public void run() {
        LiveThemeService._lambda$updateUserThemeCache$12(this.arg$1);
    }
}
