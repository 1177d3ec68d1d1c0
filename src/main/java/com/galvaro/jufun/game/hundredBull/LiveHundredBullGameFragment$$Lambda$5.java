/*
 * Turns a call to showBullWinOrLoseWindow on a given fragment into a Runnable, so the call can be
 * passed around as a task.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$5 implements Runnable {
    private final LiveHundredBullGameFragment fragment;

    private LiveHundredBullGameFragment$$Lambda$5(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.fragment = liveHundredBullGameFragment;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$5(liveHundredBullGameFragment);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        // Every call builds a separate instance; a null fragment is not rejected here and only
        // throws NullPointerException once run executes.
        return new LiveHundredBullGameFragment$$Lambda$5(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.fragment.showBullWinOrLoseWindow();
    }
}
