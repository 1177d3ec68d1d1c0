/*
 * Success callback bound to one ChatDetailPresenter. It casts the delivered result to
 * UserDetailInfo and passes it to _lambda$updateUserDetail$17.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class UserDetailSuccessCallback implements DataSuccessCallback {

    private final ChatDetailPresenter presenter;

    private UserDetailSuccessCallback(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new UserDetailSuccessCallback(presenter);
    }

    @Override
    public void success(Object result) {
        presenter._lambda$updateUserDetail$17((UserDetailInfo) result);
    }

}
