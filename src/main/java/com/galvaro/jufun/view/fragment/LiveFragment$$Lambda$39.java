/*
 * Listener that binds one LiveFragment at creation and forwards each loaded theme icon bitmap,
 * with its ImageOptions, to _lambda$initNormalThemeIcon$38 on that fragment.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Bitmap;

import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.ImageUtils;

final class LiveFragment$$Lambda$39 implements LiveThemeService.OnThemeIconImageLoaderListener {
    /**
     * The field is final, so the target fragment cannot be swapped after lambdaFactory$ builds the
     * listener.
     */
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$39(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static LiveThemeService.OnThemeIconImageLoaderListener get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$39(liveFragment);
    }

    public static LiveThemeService.OnThemeIconImageLoaderListener lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$39(liveFragment);
    }

    @Override
    public void onResultFromMainThread(Bitmap bitmap, ImageUtils.ImageOptions imageOptions) {
        this.arg$1._lambda$initNormalThemeIcon$38(bitmap, imageOptions);
    }
}
