/*
 * Turns a dialog button press into a call on one presenter's _lambda$stopGame$34 handler, holding
 * that presenter so the click can reach it later.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$30 implements DialogInterface.OnClickListener {
    /**
     * Set once by the constructor and never reassigned, so every click reaches the same presenter.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$30(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$30(liveFragmentPresenter);
    }

    /**
     * Each call returns a new listener, so two calls give separate objects tied to the same
     * presenter.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$30(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the pressed button's index are passed through unchanged.
        this.arg$1._lambda$stopGame$34(dialogInterface, i);
    }
}
