/*
 * Binds a fragment and a list into a Runnable that later passes the list to an instance helper of
 * that fragment.
 */
package com.galvaro.jufun.game.hundredBull;

import java.util.List;

final class LiveHundredBullGameFragment$$Lambda$38 implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * Only the reference is stored, so any changes made to the list before run executes are
     * visible to the helper.
     */
    private final List infoList;

    private LiveHundredBullGameFragment$$Lambda$38(LiveHundredBullGameFragment liveHundredBullGameFragment, List list) {
        this.fragment = liveHundredBullGameFragment;
        this.infoList = list;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment, List list) {
        return new LiveHundredBullGameFragment$$Lambda$38(liveHundredBullGameFragment, list);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, List list) {
        return new LiveHundredBullGameFragment$$Lambda$38(liveHundredBullGameFragment, list);
    }

    @Override
    public void run() {
        // A null fragment fails here with NullPointerException, not at construction.
        this.fragment._lambda$updateRoomGameInfo$28(this.infoList);
    }
}
