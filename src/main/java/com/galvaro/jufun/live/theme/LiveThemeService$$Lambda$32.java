/*
 * Runnable that captures an icon-loader listener, a Bitmap and a File. On run it calls the static
 * LiveThemeService._lambda$null$27 with them in that order. Packing the three values into one
 * object lets them be handed on as a single Runnable and delivered together when it runs.
 */
package com.galvaro.jufun.live.theme;

import android.graphics.Bitmap;

import java.io.File;

final class LiveThemeService$$Lambda$32 implements Runnable {
    private final LiveThemeService.OnThemeIconImageLoaderListener arg$1;
    private final Bitmap arg$2;
    private final File arg$3;

    private LiveThemeService$$Lambda$32(LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener, Bitmap bitmap, File file) {
        this.arg$1 = onThemeIconImageLoaderListener;
        this.arg$2 = bitmap;
        this.arg$3 = file;
    }

    private static Runnable get$Lambda(LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener, Bitmap bitmap, File file) {
        return new LiveThemeService$$Lambda$32(onThemeIconImageLoaderListener, bitmap, file);
    }

    public static Runnable lambdaFactory$(LiveThemeService.OnThemeIconImageLoaderListener onThemeIconImageLoaderListener, Bitmap bitmap, File file) {
        return new LiveThemeService$$Lambda$32(onThemeIconImageLoaderListener, bitmap, file);
    }

    @Override
    public void run() {
        // The Bitmap reference lives as long as this object, so anyone holding the Runnable also
        // keeps the image in memory.
        LiveThemeService._lambda$null$27(this.arg$1, this.arg$2, this.arg$3);
    }
}
