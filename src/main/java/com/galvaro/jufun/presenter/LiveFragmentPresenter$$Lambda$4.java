/*
 * Runnable that calls _lambda$initCurrentViewerData$3 on the presenter it was given.
 */
package com.galvaro.jufun.presenter;

final class LiveFragmentPresenter$$Lambda$4 implements Runnable {
    /**
     * The target presenter, fixed at construction.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$4(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static Runnable get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$4(liveFragmentPresenter);
    }

    /**
     * Each call returns a new Runnable, which can be posted or run more than once.
     */
    public static Runnable lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$4(liveFragmentPresenter);
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable; nothing here switches threads.
        this.arg$1._lambda$initCurrentViewerData$3();
    }
}
