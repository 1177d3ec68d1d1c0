/*
 * Bridges LiveThemeService.OnThemeIconImageLoaderListener to a LiveFragment. Every icon result is
 * passed, with the same bitmap and ImageOptions objects, to _lambda$initNormalThemeIcon$36.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$37 implements LiveThemeService.OnThemeIconImageLoaderListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$37(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$37(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        // Each call builds a new listener, so two calls with the same fragment give objects that
        // differ by identity.
        return new LiveFragment$$Lambda$37(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        this.arg$1._lambda$initNormalThemeIcon$36(bitmap, imageOptions);
    }
}
