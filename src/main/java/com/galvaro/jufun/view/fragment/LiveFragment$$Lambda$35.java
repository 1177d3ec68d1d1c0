/*
 * Receives a loaded theme icon bitmap and its image options from LiveThemeService's loader
 * callback. It hands both to a LiveFragment instance handler bound when lambdaFactory$ built the
 * listener.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final /* synthetic */ class LiveFragment$$Lambda$35 implements LiveThemeService.OnThemeIconImageLoaderListener {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$35(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$35(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$35(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        // Both arguments pass through untouched. No thread switch happens here, so the handler
        // runs on whichever thread invokes this callback.
        this.arg$1._lambda$initNormalThemeIcon$34(bitmap, imageOptions);
    }
}
