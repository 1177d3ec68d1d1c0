/*
 * Turns a checked-state change on a compound button into a call on the presenter's
 * _lambda$comment$48, keeping that presenter.
 */
package com.galvaro.jufun.presenter;

import android.widget.CompoundButton;

final class LiveFragmentPresenter$$Lambda$43 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction, so every toggle goes to the same presenter.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$43(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static CompoundButton.OnCheckedChangeListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$43(liveFragmentPresenter);
    }

    /**
     * Each call makes a new listener object.
     */
    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$43(liveFragmentPresenter);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The button that changed and its new checked state are passed on as received.
        this.arg$1._lambda$comment$48(compoundButton, z);
    }
}
