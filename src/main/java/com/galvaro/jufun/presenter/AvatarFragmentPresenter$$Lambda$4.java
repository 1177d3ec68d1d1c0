/*
 * Stateless failure callback that forwards the code, the message and the data cast to
 * UserDetailInfo to the static AvatarFragmentPresenter._lambda$initMySelfInfo$5.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class AvatarFragmentPresenter$$Lambda$4 implements DataFailureCallback {
    /**
     * One shared instance serves every caller, and lambdaFactory$ returns it rather than
     * allocating a new one.
     */
    private static final AvatarFragmentPresenter$$Lambda$4 instance = new AvatarFragmentPresenter$$Lambda$4();

    private AvatarFragmentPresenter$$Lambda$4() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        AvatarFragmentPresenter._lambda$initMySelfInfo$5(code, message, (UserDetailInfo) data);
    }
}
