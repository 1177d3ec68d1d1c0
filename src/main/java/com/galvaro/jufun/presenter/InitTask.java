/*
 * Runnable bound to one presenter whose run calls _lambda$init$0 and nothing else; the reference
 * is final, so every invocation of run uses the same presenter.
 */
package com.galvaro.jufun.presenter;

final class InitTask implements Runnable {
    private final LiveFragmentPresenter presenter;

    private InitTask(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static Runnable of(final LiveFragmentPresenter presenter) {
        return new InitTask(presenter);
    }

    public static Runnable lambdaFactory$(final LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void run() {
        presenter._lambda$init$0();
    }
}
