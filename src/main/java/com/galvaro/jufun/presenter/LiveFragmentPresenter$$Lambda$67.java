/*
 * Runnable holding a presenter and one string that calls _lambda$null$59 with that string each
 * time run is invoked.
 */
package com.galvaro.jufun.presenter;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$67 implements Runnable {
    private final LiveFragmentPresenter arg$1;
    private final String arg$2;

    private LiveFragmentPresenter$$Lambda$67(LiveFragmentPresenter $this, String str) {
        this.arg$1 = $this;
        // Both values are final and set only here, so the Runnable cannot be pointed at a
        // different presenter or string later.
        this.arg$2 = str;
    }

    private static Runnable get$Lambda(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$67($this, str);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter $this, String str) {
        return new LiveFragmentPresenter$$Lambda$67($this, str);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$59(this.arg$2);
    }
}
