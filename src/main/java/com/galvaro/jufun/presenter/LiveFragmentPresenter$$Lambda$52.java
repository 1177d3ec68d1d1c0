/*
 * Wraps the presenter in a Runnable, so running it calls _lambda$cutScreenShot$60 on that
 * presenter on whatever thread executes run.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$52 implements Runnable {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$52(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static Runnable get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$52($this);
    }

    /**
     * Each call builds a new Runnable bound to the given presenter, and nothing is cached.
     */
    public static Runnable lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$52($this);
    }

    @Override
    public void run() {
        this.arg$1._lambda$cutScreenShot$60();
    }
}
