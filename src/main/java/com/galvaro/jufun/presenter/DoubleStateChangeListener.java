/*
 * Bridges PresentDialog's OnDoubleStateChange event to the presenter: each instance from
 * lambdaFactory$ wraps one presenter and forwards every argument-free onDoubleStateChange call to
 * _lambda$showGiftDialog$30.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.customDialog.PresentDialog;

final class DoubleStateChangeListener implements PresentDialog.OnDoubleStateChange {
    private final LiveFragmentPresenter presenter;

    private DoubleStateChangeListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Because of is private, lambdaFactory$ is the only way in from outside, and each call returns
     * a new object.
     */
    private static PresentDialog.OnDoubleStateChange of(LiveFragmentPresenter presenter) {
        return new DoubleStateChangeListener(presenter);
    }

    public static PresentDialog.OnDoubleStateChange lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onDoubleStateChange() {
        presenter._lambda$showGiftDialog$30();
    }
}
