/*
 * Stateless failure callback that forwards the code, the message and the data cast to Void to the
 * static AvatarFragmentPresenter._lambda$reportUser$41.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class AvatarFragmentPresenter$$Lambda$38 implements DataFailureCallback {
    /**
     * A single shared instance is enough because no state is captured.
     */
    private static final AvatarFragmentPresenter$$Lambda$38 instance = new AvatarFragmentPresenter$$Lambda$38();

    private AvatarFragmentPresenter$$Lambda$38() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        AvatarFragmentPresenter._lambda$reportUser$41(code, message, (Void) data);
    }
}
