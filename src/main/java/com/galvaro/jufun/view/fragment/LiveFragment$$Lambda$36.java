/*
 * Adapts a LiveFragment to LiveThemeService.OnThemeIconImageLoaderListener. lambdaFactory$ wraps
 * the fragment, and each theme icon result is forwarded to _lambda$initNormalThemeIcon$35 with its
 * bitmap and image options unchanged.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$36 implements LiveThemeService.OnThemeIconImageLoaderListener {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as anything holds
     * this listener.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$36(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$36(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$36(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        this.arg$1._lambda$initNormalThemeIcon$35(bitmap, imageOptions);
    }
}
