/*
 * Runnable that calls presenter._lambda$null$13 with the index captured when it was built,
 * whichever thread or queue later runs it.
 */
package com.galvaro.jufun.presenter;

final class LiveActivityPresenterIndexRunnable implements Runnable {

    private final LiveActivityPresenter presenter;
    /**
     * Final, so the value passed to the factory is the one used at run time.
     */
    private final int index;

    private LiveActivityPresenterIndexRunnable(LiveActivityPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Runnable lambdaFactory$(LiveActivityPresenter presenter, int index) {
        return new LiveActivityPresenterIndexRunnable(presenter, index);
    }

    @Override
    public void run() {
        presenter._lambda$null$13(index);
    }
}
