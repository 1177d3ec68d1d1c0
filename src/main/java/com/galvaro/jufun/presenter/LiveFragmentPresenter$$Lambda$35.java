/*
 * Calls the presenter's _lambda$onPreLeaveSeatClick$39 handler when a dialog button is pressed,
 * using the presenter supplied at creation.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$35 implements DialogInterface.OnClickListener {
    /**
     * Set in the constructor and never reassigned, so each click reaches the same presenter.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$35(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$35(liveFragmentPresenter);
    }

    /**
     * Makes a new listener on every call.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$35(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the button index are passed on unchanged.
        this.arg$1._lambda$onPreLeaveSeatClick$39(dialogInterface, i);
    }
}
