/*
 * Runnable that captures a presenter and a StopLiveResponse when it is created and, when run,
 * calls _lambda$onEnterRoomError$12 with that response.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.socket.response.StopLiveResponse;

final class EnterRoomErrorTask implements Runnable {
    private final LiveFragmentPresenter presenter;
    /**
     * This is fixed when lambdaFactory$ is called, so run always sees this response even if it
     * executes later on another thread.
     */
    private final StopLiveResponse response;

    private EnterRoomErrorTask(LiveFragmentPresenter presenter, StopLiveResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    private static Runnable of(LiveFragmentPresenter presenter, StopLiveResponse response) {
        return new EnterRoomErrorTask(presenter, response);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter presenter, StopLiveResponse response) {
        return of(presenter, response);
    }

    @Override
    public void run() {
        presenter._lambda$onEnterRoomError$12(response);
    }
}
