/*
 * Hook for LiveShowLikeLoop.OnShowLikeListener: each onShowLike call from the loop runs the
 * presenter's _lambda$onEventMainThread$15 on whatever thread the loop uses, since this class does
 * no thread switching.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.live.LiveShowLikeLoop;

final class ShowLikeListener implements LiveShowLikeLoop.OnShowLikeListener {
    private final LiveFragmentPresenter presenter;

    private ShowLikeListener(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static LiveShowLikeLoop.OnShowLikeListener of(LiveFragmentPresenter presenter) {
        return new ShowLikeListener(presenter);
    }

    public static LiveShowLikeLoop.OnShowLikeListener lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public void onShowLike() {
        presenter._lambda$onEventMainThread$15();
    }
}
