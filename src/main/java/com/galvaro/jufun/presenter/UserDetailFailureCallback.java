/*
 * Failure callback bound to one ChatDetailPresenter. It forwards the error code and message
 * unchanged, and the result cast to UserDetailInfo, to _lambda$updateUserDetail$18.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class UserDetailFailureCallback implements DataFailureCallback {

    private final ChatDetailPresenter presenter;

    private UserDetailFailureCallback(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataFailureCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new UserDetailFailureCallback(presenter);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object result) {
        presenter._lambda$updateUserDetail$18(code, message, (UserDetailInfo) result);
    }

}
