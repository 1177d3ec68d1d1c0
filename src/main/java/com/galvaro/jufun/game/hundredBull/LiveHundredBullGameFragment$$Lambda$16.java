/*
 * Runnable bound to a LiveHundredBullGameFragment; each run calls that fragment's
 * _lambda$showBullWinOrLoseWindow$12, as the classes numbered 10, 14 and 15 also do.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$16 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$16(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$16(liveHundredBullGameFragment);
    }

    /**
     * Returns a new object per call, so Runnables made for the same fragment are never the same
     * instance.
     */
    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$16(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$showBullWinOrLoseWindow$12();
    }
}
