/*
 * Sends a dialog button press to the presenter's _lambda$showBackLeaveSeatDialog$53 handler,
 * holding that presenter.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$48 implements DialogInterface.OnClickListener {
    /**
     * The only captured state, fixed for the listener's lifetime.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$48(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$48(liveFragmentPresenter);
    }

    /**
     * Every call returns a separate listener tied to the given presenter.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$48(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The handler receives the dialog and the pressed button's index exactly as given.
        this.arg$1._lambda$showBackLeaveSeatDialog$53(dialogInterface, i);
    }
}
