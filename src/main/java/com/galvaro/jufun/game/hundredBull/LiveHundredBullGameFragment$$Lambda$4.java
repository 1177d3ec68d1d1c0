/*
 * Holds a fragment and an int and, when run, calls an instance helper of the fragment with that
 * int.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$4 implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * Copied at creation, so lambdaFactory$(f, 5) always delivers 5, however the caller's variable
     * changes later.
     */
    private final int point;

    private LiveHundredBullGameFragment$$Lambda$4(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        this.fragment = liveHundredBullGameFragment;
        this.point = i;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        return new LiveHundredBullGameFragment$$Lambda$4(liveHundredBullGameFragment, i);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        return new LiveHundredBullGameFragment$$Lambda$4(liveHundredBullGameFragment, i);
    }

    @Override
    public void run() {
        // A null fragment surfaces as NullPointerException only at this point.
        this.fragment._lambda$showPlayerPokerPoint$3(this.point);
    }
}
