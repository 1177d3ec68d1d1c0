/*
 * Captures a fragment and two long values in a Runnable that forwards both values to an instance
 * helper of that fragment.
 */
package com.galvaro.jufun.game.hundredBull;

final class LiveHundredBullGameFragment$$Lambda$7 implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * Both longs are copied at creation, so later changes to the caller's variables have no effect
     * on what run delivers.
     */
    private final long first;
    private final long second;

    private LiveHundredBullGameFragment$$Lambda$7(LiveHundredBullGameFragment liveHundredBullGameFragment, long j, long j2) {
        this.fragment = liveHundredBullGameFragment;
        this.first = j;
        this.second = j2;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment, long j, long j2) {
        return new LiveHundredBullGameFragment$$Lambda$7(liveHundredBullGameFragment, j, j2);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, long j, long j2) {
        return new LiveHundredBullGameFragment$$Lambda$7(liveHundredBullGameFragment, j, j2);
    }

    @Override
    public void run() {
        // The factory's argument order is kept: lambdaFactory$(f, 10L, 20L) leads to the helper
        // receiving 10L and then 20L.
        this.fragment._lambda$showRoomGameLayout$6(this.first, this.second);
    }
}
