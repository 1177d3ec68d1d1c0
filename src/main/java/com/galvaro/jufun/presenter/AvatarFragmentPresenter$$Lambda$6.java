/*
 * Stateless failure callback that forwards the code, the message and the data cast to List to the
 * static AvatarFragmentPresenter._lambda$updateList$8.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$6 implements DataFailureCallback {
    /**
     * Holds no state, so this one instance is reused for every call.
     */
    private static final AvatarFragmentPresenter$$Lambda$6 instance = new AvatarFragmentPresenter$$Lambda$6();

    private AvatarFragmentPresenter$$Lambda$6() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        AvatarFragmentPresenter._lambda$updateList$8(code, message, (List) data);
    }
}
