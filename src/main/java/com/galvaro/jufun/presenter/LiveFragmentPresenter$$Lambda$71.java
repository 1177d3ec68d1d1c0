/*
 * Failure callback holding only the presenter. It forwards the failure code, the message and the
 * payload cast to PropsResponse to _lambda$null$27.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$71 implements DataFailureCallback {
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$71(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static DataFailureCallback get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$71($this);
    }

    public static DataFailureCallback lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$71($this);
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        // No GiftNow is captured here, so the failure handler gets only what the data layer
        // reports, unlike the success path, which also carries the gift.
        this.arg$1._lambda$null$27(code, str, (PropsResponse) obj);
    }
}
