/*
 * Runnable that pairs one File with one LiveThemeService.OnThemeIconImageLoaderListener. When run,
 * it calls the static LiveThemeService._lambda$showIcon$29 with the file first and the listener
 * second. Because both values are captured, the Runnable can be handed on and run later with the
 * same file and listener.
 */
package com.galvaro.jufun.live.theme;

import java.io.File;

final class LiveThemeService$$Lambda$25 implements Runnable {
    private final File arg$1;
    private final LiveThemeService.OnThemeIconImageLoaderListener arg$2;

    private LiveThemeService$$Lambda$25(File file, LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {
        this.arg$1 = file;
        this.arg$2 = onThemeIconImageLoaderListener;
    }

    private static Runnable get$Lambda(File file, LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {
        return new LiveThemeService$$Lambda$25(file, onThemeIconImageLoaderListener);
    }

    public static Runnable lambdaFactory$(File file, LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener) {
        return new LiveThemeService$$Lambda$25(file, onThemeIconImageLoaderListener);
    }

    @Override
    public void run() {
        LiveThemeService._lambda$showIcon$29(this.arg$1, this.arg$2);
    }
}
