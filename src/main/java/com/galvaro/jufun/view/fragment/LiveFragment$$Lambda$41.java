/*
 * Adapts a LiveFragment to LiveThemeService.OnThemeIconImageLoaderListener. The bitmap and options
 * from each load result are handed unchanged to _lambda$initNormalThemeIcon$40.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$41 implements LiveThemeService.OnThemeIconImageLoaderListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$41(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$41(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$41(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        // A null bitmap or options object is passed through without any check.
        this.arg$1._lambda$initNormalThemeIcon$40(bitmap, imageOptions);
    }
}
