/*
 * Runnable that calls the bound presenter's _lambda$onEnterRoomError$14 when run; it carries no
 * data of its own, so that call happens on whatever thread executes run.
 */
package com.galvaro.jufun.presenter;

final class EnterRoomErrorAction implements Runnable {
    private final LiveFragmentPresenter presenter;

    private EnterRoomErrorAction(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static Runnable of(LiveFragmentPresenter presenter) {
        return new EnterRoomErrorAction(presenter);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$onEnterRoomError$14();
    }
}
