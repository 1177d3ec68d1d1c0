/*
 * Sends each failure to the static AvatarFragmentPresenter._lambda$updateAccounts$18, passing the
 * code and message as they are and casting the payload to UserAccount.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserAccount;

final class AvatarFragmentPresenter$$Lambda$17 implements DataFailureCallback {
    /**
     * No state is captured, so a single instance is shared.
     */
    private static final AvatarFragmentPresenter$$Lambda$17 instance = new AvatarFragmentPresenter$$Lambda$17();

    private AvatarFragmentPresenter$$Lambda$17() {
    }

    /**
     * Every call returns that same instance.
     */
    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        AvatarFragmentPresenter._lambda$updateAccounts$18(code, str, (UserAccount) obj);
    }
}
