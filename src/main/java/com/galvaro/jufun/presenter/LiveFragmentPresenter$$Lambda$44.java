/*
 * Sends CommentDialog input-state changes to the presenter's _lambda$comment$49, using the
 * presenter it holds.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.view.customview.customDialog.CommentDialog;

final class LiveFragmentPresenter$$Lambda$44 implements CommentDialog.OnInputStateChangeListener {
    /**
     * The presenter that gets each state change; it is set once.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$44(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static CommentDialog.OnInputStateChangeListener get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$44(liveFragmentPresenter);
    }

    /**
     * A new listener is returned for each call.
     */
    public static CommentDialog.OnInputStateChangeListener lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$44(liveFragmentPresenter);
    }

    @Override
    public void onInputStateChange(boolean z, int i) {
        // The boolean flag and the integer value from the dialog go to the handler unchanged and
        // in the same order.
        this.arg$1._lambda$comment$49(z, i);
    }
}
