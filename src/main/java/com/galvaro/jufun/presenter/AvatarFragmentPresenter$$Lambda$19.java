/*
 * Routes each failure to the static AvatarFragmentPresenter._lambda$getConfig$20, passing the code
 * and message as they are and casting the payload to MyPageConfig.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.MyPageConfig;

final class AvatarFragmentPresenter$$Lambda$19 implements DataFailureCallback {
    /**
     * The adapter carries no fields, so one instance is reused.
     */
    private static final AvatarFragmentPresenter$$Lambda$19 instance = new AvatarFragmentPresenter$$Lambda$19();

    private AvatarFragmentPresenter$$Lambda$19() {
    }

    /**
     * Always returns the shared instance.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$getConfig$20(code, str, (MyPageConfig) obj);
    }
}
