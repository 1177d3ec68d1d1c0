/*
 * Wraps a no-argument instance helper of LiveHundredBullGameFragment in a Runnable bound to one
 * fragment.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$44 implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private LiveHundredBullGameFragment$$Lambda$44(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.fragment = liveHundredBullGameFragment;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$44(liveHundredBullGameFragment);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        // Returns a new object on every call, each tied to the fragment passed; a null fragment is
        // accepted here and only fails with NullPointerException when run executes.
        return new LiveHundredBullGameFragment$$Lambda$44(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.fragment._lambda$null$5();
    }
}
