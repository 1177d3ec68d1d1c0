/*
 * Sends a dialog button press to the presenter's _lambda$showBackLeaveSeatDialog$52 handler,
 * keeping the presenter it was built with.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$47 implements DialogInterface.OnClickListener {
    /**
     * Set in the constructor and never reassigned.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$47(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$47(liveFragmentPresenter);
    }

    /**
     * Makes a new listener on each call.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$47(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the button index are forwarded unchanged.
        this.arg$1._lambda$showBackLeaveSeatDialog$52(dialogInterface, i);
    }
}
