/*
 * Routes each failure to the static AvatarFragmentPresenter._lambda$getUserHasTaskReceive$26,
 * passing the code and message as they are and casting the payload to TaskInfo.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.TaskInfo;

final class AvatarFragmentPresenter$$Lambda$25 implements DataFailureCallback {
    /**
     * No captured state, so one instance is kept and reused.
     */
    private static final AvatarFragmentPresenter$$Lambda$25 instance = new AvatarFragmentPresenter$$Lambda$25();

    private AvatarFragmentPresenter$$Lambda$25() {
    }

    /**
     * Always returns the shared instance.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$getUserHasTaskReceive$26(code, str, (TaskInfo) obj);
    }
}
