/*
 * Holds a fragment, an int and a list, and when run forwards the int and the list to an instance
 * helper of that fragment.
 */
package com.galvaro.jufun.game.hundredBull;

import java.util.List;

final class LiveHundredBullGameFragment$$Lambda$39 implements Runnable {
    private final LiveHundredBullGameFragment fragment;
    /**
     * Captured by value at creation: a factory call with 2 always delivers 2, even if the caller's
     * variable changes afterwards.
     */
    private final int index;
    private final List tableInfoList;

    private LiveHundredBullGameFragment$$Lambda$39(LiveHundredBullGameFragment liveHundredBullGameFragment, int i, List list) {
        this.fragment = liveHundredBullGameFragment;
        this.index = i;
        this.tableInfoList = list;
    }

    private static Runnable newInstance(LiveHundredBullGameFragment liveHundredBullGameFragment, int i, List list) {
        return new LiveHundredBullGameFragment$$Lambda$39(liveHundredBullGameFragment, i, list);
    }

    public static Runnable lambdaFactory$(LiveHundredBullGameFragment liveHundredBullGameFragment, int i, List list) {
        return new LiveHundredBullGameFragment$$Lambda$39(liveHundredBullGameFragment, i, list);
    }

    @Override
    public void run() {
        // The int is passed before the list, matching the factory's parameter order; the list is
        // shared by reference and read only now.
        this.fragment._lambda$updateTableInfo$29(this.index, this.tableInfoList);
    }
}
