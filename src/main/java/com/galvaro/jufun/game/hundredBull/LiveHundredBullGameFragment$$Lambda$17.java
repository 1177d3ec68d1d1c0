/*
 * Runnable that captures a java.util.Timer and cancels it when run, discarding any tasks still
 * scheduled on that timer.
 */
package com.galvaro.jufun.game.hundredBull;

import java.util.Timer;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$17 implements Runnable {
    private final Timer arg$1;

    private LiveHundredBullGameFragment$$Lambda$17(Timer timer) {
        this.arg$1 = timer;
    }

    private static Runnable get$Lambda(Timer timer) {
        return new LiveHundredBullGameFragment$$Lambda$17(timer);
    }

    public static Runnable lambdaFactory$(Timer timer) {
        return new LiveHundredBullGameFragment$$Lambda$17(timer);
    }

    @Override
    public void run() {
        // Timer.cancel may be called more than once and later calls have no effect, so running
        // this Runnable again changes nothing further.
        this.arg$1.cancel();
    }
}
