/*
 * Runnable bound to one LiveHundredBullGameFragment; running it calls that fragment's
 * _lambda$showBullWinOrLoseWindow$10 with no arguments and no result.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$12 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$12(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$12(liveHundredBullGameFragment);
    }

    /**
     * Each call returns a fresh instance. The fragment reference is not checked for null here, so
     * a null fragment fails only when run is called.
     */
    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$12(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$showBullWinOrLoseWindow$10();
    }
}
