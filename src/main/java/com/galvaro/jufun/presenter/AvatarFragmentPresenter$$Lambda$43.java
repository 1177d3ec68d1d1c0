/*
 * Stateless failure callback that forwards the code, the message and the data cast to List to the
 * static AvatarFragmentPresenter._lambda$null$3.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final class AvatarFragmentPresenter$$Lambda$43 implements DataFailureCallback {
    /**
     * Nothing is captured, so this single instance is returned by every lambdaFactory$ call.
     */
    private static final AvatarFragmentPresenter$$Lambda$43 instance = new AvatarFragmentPresenter$$Lambda$43();

    private AvatarFragmentPresenter$$Lambda$43() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        AvatarFragmentPresenter._lambda$null$3(code, message, (List) data);
    }
}
