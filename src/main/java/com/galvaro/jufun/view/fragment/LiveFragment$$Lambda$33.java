/*
 * Wraps a LiveFragment instance handler as a Runnable so it can be queued and run later. Each
 * factory call builds a new runnable bound to the given fragment.
 */
package com.galvaro.jufun.view.fragment;

final /* synthetic */ class LiveFragment$$Lambda$33 implements Runnable {
    private final LiveFragment arg$1;

    private LiveFragment$$Lambda$33(LiveFragment liveFragment) {
        this.arg$1 = liveFragment;
    }

    private static Runnable get$Lambda(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$33(liveFragment);
    }

    public static Runnable lambdaFactory$(LiveFragment liveFragment) {
        return new LiveFragment$$Lambda$33(liveFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$inflateAnimationView$32();
    }
}
