/*
 * Runnable that stores a LiveHundredBullGameFragment and a Poker and, when run, calls the
 * fragment's _lambda$distributePokers$16 with that Poker.
 */
package com.galvaro.jufun.game.hundredBull;

import com.galvaro.jufun.game.blackJack.Poker;

final /* synthetic */ class LiveHundredBullGameFragment$$Lambda$23 implements Runnable {
    private final LiveHundredBullGameFragment arg$1;
    private final Poker arg$2;

    private LiveHundredBullGameFragment$$Lambda$23(LiveHundredBullGameFragment liveHundredBullGameFragment, Poker poker) {
        this.arg$1 = liveHundredBullGameFragment;
        // Both references are set once. The Poker object itself is shared, not copied, so changes
        // made to it elsewhere before run are seen by the fragment method.
        this.arg$2 = poker;
    }

    private static Runnable get$Lambda(LiveHundredBullGameFragment liveHundredBullGameFragment, Poker poker) {
        return new LiveHundredBullGameFragment$$Lambda$23(liveHundredBullGameFragment, poker);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, Poker poker) {
        return new LiveHundredBullGameFragment$$Lambda$23(liveHundredBullGameFragment, poker);
    }

    @Override
    public void run() {
        this.arg$1._lambda$distributePokers$16(this.arg$2);
    }
}
