/*
 * Stateless failure callback that forwards the code, the message and the data cast to
 * FollowResponse to the static AvatarFragmentPresenter._lambda$sendFollow$39.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

final class AvatarFragmentPresenter$$Lambda$36 implements DataFailureCallback {
    /**
     * Nothing is captured, so one shared instance serves every call and lambdaFactory$ always
     * returns this same object.
     */
    private static final AvatarFragmentPresenter$$Lambda$36 instance = new AvatarFragmentPresenter$$Lambda$36();

    private AvatarFragmentPresenter$$Lambda$36() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        AvatarFragmentPresenter._lambda$sendFollow$39(code, message, (FollowResponse) data);
    }
}
