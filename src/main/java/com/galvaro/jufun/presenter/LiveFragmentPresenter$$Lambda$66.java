/*
 * Runnable pairing a presenter with a single string, which it delivers to _lambda$null$58 when
 * executed on any thread that runs it.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$66 implements Runnable {
    private final LiveFragmentPresenter arg$1;
    private final String arg$2;

    private LiveFragmentPresenter$$Lambda$66(LiveFragmentPresenter $this, String str) {
        this.arg$1 = $this;
        // The string is stored at construction and reused, so running this Runnable twice passes
        // the same value twice.
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$66($this, str);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$66($this, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$58(this.arg$2);
    }
}
