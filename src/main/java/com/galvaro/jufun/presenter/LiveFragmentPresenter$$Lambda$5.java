/*
 * Success callback that gives a UserDetailInfo result to the presenter's
 * _lambda$updateUserAccount$4, using the presenter held from creation.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class LiveFragmentPresenter$$Lambda$5 implements DataSuccessCallback {
    /**
     * Set once by the constructor; every result goes to this presenter.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$5(LiveFragmentPresenter presenter) {
        this.arg$1 = presenter;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$5(liveFragmentPresenter);
    }

    /**
     * A new callback is made per call rather than shared.
     */
    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter liveFragmentPresenter) {
        return new LiveFragmentPresenter$$Lambda$5(liveFragmentPresenter);
    }

    @Override
    public void success(Object obj) {
        // The untyped result is cast to UserDetailInfo, so a result of another type throws
        // ClassCastException before the handler runs.
        this.arg$1._lambda$updateUserAccount$4((UserDetailInfo) obj);
    }
}
