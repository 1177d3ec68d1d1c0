/*
 * Success callback bound to one presenter that casts the result to UserDetailInfo and passes it to
 * _lambda$updateUserAccount$5 on that presenter.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$6 implements DataSuccessCallback {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$6(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$6($this);
    }

    /**
     * This callback needs a specific presenter instance, so unlike the shared stateless callbacks
     * it gets a new object for each call.
     */
    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$6($this);
    }

    @Override
    public void success(Object obj) {
        this.arg$1._lambda$updateUserAccount$5((UserDetailInfo) obj);
    }
}
