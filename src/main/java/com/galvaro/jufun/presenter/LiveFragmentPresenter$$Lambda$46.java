/*
 * Dialog click listener that passes its captured boolean, along with the click details, to the
 * presenter's _lambda$quit$51.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

final class LiveFragmentPresenter$$Lambda$46 implements DialogInterface.OnClickListener {
    private final LiveFragmentPresenter arg$1;
    /**
     * Copied in at construction; each listener keeps the value it was given.
     */
    private final boolean arg$2;

    private LiveFragmentPresenter$$Lambda$46(LiveFragmentPresenter presenter, boolean z) {
        this.arg$1 = presenter;
        this.arg$2 = z;
    }

    private static DialogInterface.OnClickListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new LiveFragmentPresenter$$Lambda$46(liveFragmentPresenter, z);
    }

    /**
     * Each call yields a separate listener bound to the given presenter and flag.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter, boolean z) {
        return new LiveFragmentPresenter$$Lambda$46(liveFragmentPresenter, z);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The flag leads the arguments, followed by the dialog and the button index, matching the
        // handler's parameters.
        this.arg$1._lambda$quit$51(this.arg$2, dialogInterface, i);
    }
}
