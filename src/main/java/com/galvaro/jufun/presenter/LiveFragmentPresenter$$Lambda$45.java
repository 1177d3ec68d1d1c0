/*
 * Dialog click listener that holds the presenter and a boolean fixed at creation, and passes both
 * to _lambda$quit$50 on a button press.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$45 implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter arg$1;
    /**
     * Fixed when the listener is built, so a later change to the value it came from does not
     * affect this listener.
     */
    private final boolean arg$2;

    private LiveFragmentPresenter$$Lambda$45(LiveFragmentPresenter presenter, boolean z) {
        this.arg$1 = presenter;
        this.arg$2 = z;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new LiveFragmentPresenter$$Lambda$45(liveFragmentPresenter, z);
    }

    /**
     * Builds a new listener per call, so listeners made with true and with false stay separate.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new LiveFragmentPresenter$$Lambda$45(liveFragmentPresenter, z);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The captured flag goes first, then the dialog and the button index.
        this.arg$1._lambda$quit$50(this.arg$2, dialogInterface, i);
    }
}
