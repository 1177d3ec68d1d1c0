/*
 * Runnable that captures a LiveHundredBullGameFragment and an int and, when run, calls the
 * fragment's _lambda$openLastPoker$18 with that int.
 */
package com.galvaro.jufun.game.hundredBull;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$26 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;
    /**
     * Copied by value at creation. For example, a Runnable made with 3 still passes 3 even if the
     * caller's variable later becomes 4.
     */
    private final int arg$2;

    private LiveHundredBullGameFragment$$Lambda$26(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        this.arg$1 = liveHundredBullGameFragment;
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        return new LiveHundredBullGameFragment$$Lambda$26(liveHundredBullGameFragment, i);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, int i) {
        return new LiveHundredBullGameFragment$$Lambda$26(liveHundredBullGameFragment, i);
    }

    @Override
    public void run() {
        this.arg$1._lambda$openLastPoker$18(this.arg$2);
    }
}
