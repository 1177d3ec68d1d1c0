/*
 * Failure callback with no state. It casts the result to UserAccount and passes it, together with
 * the code and message, to a static ChatDetailPresenter method.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserAccount;

final class UpdateAccountsFailureCallback implements DataFailureCallback {

    /**
     * Because there are no fields to capture, lambdaFactory$ returns this same instance on every
     * call.
     */
    private static final UpdateAccountsFailureCallback instance = new UpdateAccountsFailureCallback();

    private UpdateAccountsFailureCallback() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String message, Object result) {
        ChatDetailPresenter._lambda$updateAccounts$33(code, message, (UserAccount) result);
    }
}
