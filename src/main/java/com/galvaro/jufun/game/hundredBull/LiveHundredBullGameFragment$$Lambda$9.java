/*
 * Wraps a no-argument instance helper of LiveHundredBullGameFragment in a Runnable tied to the
 * fragment it was given.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$9 implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private LiveHundredBullGameFragment$$Lambda$9(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.fragment = liveHundredBullGameFragment;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$9(liveHundredBullGameFragment);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        // A new object per call; a null fragment is stored silently and throws
        // NullPointerException only once run executes.
        return new LiveHundredBullGameFragment$$Lambda$9(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$showBullWinOrLoseWindow$8();
    }
}
