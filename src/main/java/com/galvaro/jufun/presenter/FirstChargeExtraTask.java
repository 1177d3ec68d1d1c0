/*
 * Runnable bound to one presenter whose run does nothing but call
 * _lambda$showFirstChargeExtraDialog$24, so posting it defers that call until the Runnable
 * executes.
 */
package com.galvaro.jufun.presenter;

final class FirstChargeExtraTask implements Runnable {
    private final LiveFragmentPresenter presenter;

    private FirstChargeExtraTask(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static Runnable of(LiveFragmentPresenter presenter) {
        return new FirstChargeExtraTask(presenter);
    }

    public static Runnable lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$showFirstChargeExtraDialog$24();
    }
}
