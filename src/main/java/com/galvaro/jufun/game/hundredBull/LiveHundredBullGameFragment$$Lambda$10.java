/*
 * Runnable that captures one LiveHundredBullGameFragment and, when run, calls its
 * _lambda$showBullWinOrLoseWindow$12. The classes numbered 14, 15 and 16 call the same method, so
 * they behave the same way.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$10 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;

    private LiveHundredBullGameFragment$$Lambda$10(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        this.arg$1 = liveHundredBullGameFragment;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$10(liveHundredBullGameFragment);
    }

    /**
     * Builds a new instance on each call, so two calls give two distinct Runnables bound to the
     * same fragment.
     */
    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment) {
        return new LiveHundredBullGameFragment$$Lambda$10(liveHundredBullGameFragment);
    }

    @Override
    public void run() {
        this.arg$1._lambda$showBullWinOrLoseWindow$12();
    }
}
