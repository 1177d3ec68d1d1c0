/*
 * Sends a dialog button click to the presenter's _lambda$stopGame$35 handler, keeping the
 * presenter given at creation.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$31 implements DialogInterface.OnClickListener {
    /**
     * The only state this listener has; it is fixed when the listener is built.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$31(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$31(liveFragmentPresenter);
    }

    /**
     * A new listener is made per call; none is cached or shared.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$31(liveFragmentPresenter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The handler gets the same dialog and button index the dialog framework passed in.
        this.arg$1._lambda$stopGame$35(dialogInterface, i);
    }
}
