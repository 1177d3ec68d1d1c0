/*
 * A Runnable that carries a loaded icon bitmap, its source file and the listener, so
 * LiveThemeIconSubscriber can post it to the main looper and have notifyIconBitmap run there.
 */
package com.galvaro.jufun.live.theme;

import android.graphics.Bitmap;

import java.io.File;

final class IconBitmapReadyTask implements Runnable {

    private final File iconFile;
    private final Bitmap bitmap;
    private final LiveThemeService.OnThemeIconImageLoaderListener listener;

    /**
     * The parameters come in the order listener, bitmap, file, which is the same order
     * notifyIconBitmap takes them.
     */
    private IconBitmapReadyTask(LiveThemeService.OnThemeIconImageLoaderListener listener,
            Bitmap bitmap, File iconFile) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.iconFile = iconFile;
    }

    static Runnable create(LiveThemeService.OnThemeIconImageLoaderListener listener,
            Bitmap bitmap, File iconFile) {
        return new IconBitmapReadyTask(listener, bitmap, iconFile);
    }

    @Override public void run() {
        LiveThemeIconSubscriber.notifyIconBitmap(listener, bitmap, iconFile);
    }
}
