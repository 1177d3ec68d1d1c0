/*
 * Sends each failure to the static AvatarFragmentPresenter._lambda$onEventMainThread$30, passing
 * the code and message and casting the payload to UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$29 implements DataFailureCallback {
    /**
     * The adapter holds no state, so one instance is shared.
     */
    private static final AvatarFragmentPresenter$$Lambda$29 instance = new AvatarFragmentPresenter$$Lambda$29();

    private AvatarFragmentPresenter$$Lambda$29() {
    }

    /**
     * Repeated calls return the same object.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$onEventMainThread$30(code, str, (UserDetailInfo) obj);
    }
}
