/*
 * Routes each failure to the static
 * AvatarFragmentPresenter._lambda$goConstellstionAnchorActivity$22, casting the payload to
 * Integer.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class AvatarFragmentPresenter$$Lambda$21 implements DataFailureCallback {
    /**
     * The adapter holds nothing, so one instance is shared by every caller.
     */
    private static final AvatarFragmentPresenter$$Lambda$21 instance = new AvatarFragmentPresenter$$Lambda$21();

    private AvatarFragmentPresenter$$Lambda$21() {
    }

    public static DataFailureCallback lambdaFactory$() {
        // Repeated calls return the same object.
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$goConstellstionAnchorActivity$22(code, str, (Integer) obj);
    }
}
