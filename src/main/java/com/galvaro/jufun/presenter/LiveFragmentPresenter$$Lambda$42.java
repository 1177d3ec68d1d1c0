/*
 * Success callback that gives a FollowResponse to the presenter's _lambda$FollowOwner$47, holding
 * the presenter it was created with.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

final class LiveFragmentPresenter$$Lambda$42 implements DataSuccessCallback {
    /**
     * The only captured value, and it is never reassigned.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$42(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$42(liveFragmentPresenter);
    }

    /**
     * A new callback is built per call, each tied to the given presenter.
     */
    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$42(liveFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // The untyped result is cast to FollowResponse before the handler sees it, so a result of
        // another type throws ClassCastException.
        this.arg$1._lambda$FollowOwner$47((FollowResponse) obj);
    }
}
