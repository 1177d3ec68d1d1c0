/*
 * Theme icon loader listener bound to a LiveFragment. Each result, bitmap plus ImageOptions, goes
 * straight to _lambda$initNormalThemeIcon$39 on the captured fragment, and nothing is kept here.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$40 implements LiveThemeService.OnThemeIconImageLoaderListener {
    /**
     * The fragment stays reachable through this field for as long as the loader keeps the
     * listener.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$40(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$40(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$40(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        this.arg$1._lambda$initNormalThemeIcon$39(bitmap, imageOptions);
    }
}
