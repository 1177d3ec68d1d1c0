/*
 * A Runnable that, when run, reports a missing icon bitmap by calling
 * LiveThemeIconSubscriber.notifyNullBitmap with its stored listener.
 */
package com.galvaro.jufun.live.theme;

final class NullIconBitmapTask implements Runnable {

    private final LiveThemeService.OnThemeIconImageLoaderListener listener;

    private NullIconBitmapTask(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        this.listener = listener;
    }

    /**
     * Each task holds its own listener, so create builds a new one on each call.
     */
    static Runnable create(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        return new NullIconBitmapTask(listener);
    }

    @Override public void run() {
        LiveThemeIconSubscriber.notifyNullBitmap(listener);
    }
}
