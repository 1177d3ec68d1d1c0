/*
 * Sends each failure to the static AvatarFragmentPresenter._lambda$getUserCanSign$24, passing the
 * code and message and casting the payload to UserCanSign.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserCanSign;

final class AvatarFragmentPresenter$$Lambda$23 implements DataFailureCallback {
    /**
     * The adapter is stateless, so a single instance serves all callers.
     */
    private static final AvatarFragmentPresenter$$Lambda$23 instance = new AvatarFragmentPresenter$$Lambda$23();

    private AvatarFragmentPresenter$$Lambda$23() {
    }

    /**
     * Returns that shared instance each time.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$getUserCanSign$24(code, str, (UserCanSign) obj);
    }
}
