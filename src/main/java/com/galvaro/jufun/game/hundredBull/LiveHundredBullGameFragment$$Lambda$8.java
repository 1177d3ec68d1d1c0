/*
 * Binds one fragment to a Runnable that calls a no-argument instance helper of that fragment when
 * run.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$8 implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private LiveHundredBullGameFragment$$Lambda$8(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.fragment = liveHundredBullGameFragment;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$8(liveHundredBullGameFragment);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        // Each call creates a new instance; a null fragment passes through here and causes
        // NullPointerException only when run executes.
        return new LiveHundredBullGameFragment$$Lambda$8(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$showBullWinOrLoseWindow$7();
    }
}
