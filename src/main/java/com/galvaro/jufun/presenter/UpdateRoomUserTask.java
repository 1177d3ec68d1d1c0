/*
 * Runnable that captures only a User and, when run, passes it to the static
 * _lambda$updateRoomUserOnIo$10, so it holds no presenter reference.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.response.User;

final class UpdateRoomUserTask implements Runnable {
    private final User user;

    private UpdateRoomUserTask(User user) {
        this.user = user;
    }

    private static Runnable of(User user) {
        return new UpdateRoomUserTask(user);
    }

    public static Runnable lambdaFactory$(User user) {
        return of(user);
    }

    @Override
    public void run() {
        LiveFragmentPresenter._lambda$updateRoomUserOnIo$10(user);
    }
}
