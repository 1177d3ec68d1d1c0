/*
 * Wraps a Map in a Runnable whose run passes that same Map to
 * LiveFragmentPresenter._lambda$updateRoomUserInfoMapOnIo$9.
 */
package com.galvaro.jufun.presenter;

import java.util.Map;

final class RoomUserInfoRunnable implements Runnable {
    private final Map map;

    private RoomUserInfoRunnable(final Map map) {
        // Only the reference is kept, so any change made to the map before run executes is what
        // the presenter sees.
        this.map = map;
    }

    private static Runnable of(final Map map) {
        return new RoomUserInfoRunnable(map);
    }

    public static Runnable create(final Map map) {
        return RoomUserInfoRunnable.of(map);
    }

    @Override
    public void run() {
        LiveFragmentPresenter._lambda$updateRoomUserInfoMapOnIo$9(this.map);
    }
}
