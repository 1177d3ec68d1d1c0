/*
 * Wraps a LiveFragment as a theme icon loader listener. onResultFromMainThread hands the bitmap
 * and options to _lambda$initNormalThemeIcon$37 without checking or copying them.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$38 implements LiveThemeService.OnThemeIconImageLoaderListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$38(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$38(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$38(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        // A null bitmap or options object reaches the fragment as is, because nothing is checked
        // here.
        this.arg$1._lambda$initNormalThemeIcon$37(bitmap, imageOptions);
    }
}
