/*
 * Bridges MediaStoreHelper.ScreenshotsCallback to the presenter by forwarding the string that each
 * callback delivers to _lambda$listenScreenShots$64.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.util.MediaStoreHelper;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$54 implements MediaStoreHelper.ScreenshotsCallback {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$54(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static MediaStoreHelper.ScreenshotsCallback get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$54($this);
    }

    public static MediaStoreHelper.ScreenshotsCallback lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$54($this);
    }

    /**
     * The string is passed on exactly as received, since this class makes no null or empty check.
     */
    @Override
    public void onScreenshotsCallback(String str) {
        this.arg$1._lambda$listenScreenShots$64(str);
    }
}
