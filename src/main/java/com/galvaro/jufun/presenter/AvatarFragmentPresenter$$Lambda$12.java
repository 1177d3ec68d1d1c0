/*
 * Routes a failure to the static AvatarFragmentPresenter._lambda$onEventMainThread$13, passing the
 * code and message as they are and casting the payload to UserDetailInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$12 implements DataFailureCallback {
    /**
     * The adapter holds no state, so one shared instance serves every caller.
     */
    private static final AvatarFragmentPresenter$$Lambda$12 instance = new AvatarFragmentPresenter$$Lambda$12();

    private AvatarFragmentPresenter$$Lambda$12() {
    }

    /**
     * Repeated calls return the same object.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$onEventMainThread$13(code, str, (UserDetailInfo) obj);
    }
}
