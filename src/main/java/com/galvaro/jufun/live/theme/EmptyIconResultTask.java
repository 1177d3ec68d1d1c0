/*
 * A Runnable that, when run, passes its stored icon listener to
 * LiveThemeService.notifyEmptyIconResult.
 */
package com.galvaro.jufun.live.theme;

final class EmptyIconResultTask implements Runnable {

    private final LiveThemeService.OnThemeIconImageLoaderListener listener;

    private EmptyIconResultTask(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new task, because every task holds its own listener.
     */
    static Runnable create(LiveThemeService.OnThemeIconImageLoaderListener listener) {
        return new EmptyIconResultTask(listener);
    }

    @Override public void run() {
        LiveThemeService.notifyEmptyIconResult(listener);
    }
}
