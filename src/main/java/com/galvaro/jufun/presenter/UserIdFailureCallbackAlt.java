/*
 * Failure callback bound to one ChatDetailPresenter. It forwards code and message unchanged, and
 * the result cast to UserDetailInfo, to _lambda$initDataFromUserId$22 rather than the $20 handler.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class UserIdFailureCallbackAlt implements DataFailureCallback {

    private final ChatDetailPresenter presenter;

    private UserIdFailureCallbackAlt(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataFailureCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new UserIdFailureCallbackAlt(presenter);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object result) {
        presenter._lambda$initDataFromUserId$22(code, message, (UserDetailInfo) result);
    }

}
