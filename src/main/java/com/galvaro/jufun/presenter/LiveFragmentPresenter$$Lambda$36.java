/*
 * Calls the presenter's _lambda$onPreLeaveSeatClick$40 handler when a dialog button is pressed,
 * keeping the presenter it was built with.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$36 implements DialogInterface.OnClickListener {
    /**
     * The single captured value, fixed for the listener's lifetime.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$36(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$36(liveFragmentPresenter);
    }

    /**
     * Every call gives a separate listener object bound to the given presenter.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$36(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The handler receives the dialog and the index of the pressed button exactly as
        // delivered.
        this.arg$1._lambda$onPreLeaveSeatClick$40(dialogInterface, i);
    }
}
