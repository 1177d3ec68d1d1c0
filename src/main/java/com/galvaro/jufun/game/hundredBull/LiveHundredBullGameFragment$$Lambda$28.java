/*
 * Runnable holding one LiveHundredBullGameFragment whose run calls the fragment's
 * _lambda$updateCountdownView$19.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$28 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$28(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$28(liveHundredBullGameFragment);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$28(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        // No arguments are passed, so the result depends on the fragment's fields when run
        // executes. Running the same instance again repeats the call each time.
        this.arg$1._lambda$updateCountdownView$19();
    }
}
