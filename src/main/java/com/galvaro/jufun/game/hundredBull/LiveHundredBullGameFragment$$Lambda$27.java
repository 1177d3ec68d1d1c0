/*
 * Runnable bound to one LiveHundredBullGameFragment; run calls its cleartableData and nothing
 * else.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$27 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$27(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$27(liveHundredBullGameFragment);
    }

    /**
     * Makes a new instance per call. The fragment reference is stored unchecked and read only when
     * run executes, so the call happens at run time, not at creation.
     */
    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$27(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.arg$1.cleartableData();
    }
}
