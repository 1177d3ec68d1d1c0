/*
 * Runnable that binds a presenter to one string and, when run, calls _lambda$null$62 with that
 * string. The value is therefore fixed at creation time.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$65 implements Runnable {
    private final LiveFragmentPresenter arg$1;
    private final String arg$2;

    private LiveFragmentPresenter$$Lambda$65(LiveFragmentPresenter $this, String str) {
        this.arg$1 = $this;
        // The string is captured once, so later reassignment of the caller's variable does not
        // change what run passes on.
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$65($this, str);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$65($this, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$62(this.arg$2);
    }
}
