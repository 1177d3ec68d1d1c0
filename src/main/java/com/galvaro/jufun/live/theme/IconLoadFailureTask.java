/*
 * A Runnable that, on the thread it is posted to, reports a failed icon load by calling
 * LiveThemeIconSubscriber.notifyFailure with its stored listener.
 */
package com.galvaro.jufun.live.theme;

final class IconLoadFailureTask implements Runnable {

    private final LiveThemeService.OnThemeIconImageLoaderListener listener;

    private IconLoadFailureTask(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        this.listener = listener;
    }

    static Runnable create(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        return new IconLoadFailureTask(listener);
    }

    @Override public void run() {
        LiveThemeIconSubscriber.notifyFailure(listener);
    }
}
