/*
 * Defers markInvalidGroups for one Gids result so the Realm work runs wherever this Runnable is
 * executed; SocketController$6 hands it to ThreadPool.execute.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.data.api.response.Gids;

final class SocketController$6$$Lambda$1 implements Runnable {
    private final Gids gids;

    private SocketController$6$$Lambda$1(Gids gids) {
        this.gids = gids;
    }

    private static Runnable get$Lambda(Gids gids) {
        return new SocketController$6$$Lambda$1(gids);
    }

    /**
     * Each call returns a new Runnable bound to the given Gids.
     */
    public static Runnable lambdaFactory$(Gids gids) {
        return new SocketController$6$$Lambda$1(gids);
    }

    @Override
    public void run() {
        SocketController$6.markInvalidGroups(this.gids);
    }
}
