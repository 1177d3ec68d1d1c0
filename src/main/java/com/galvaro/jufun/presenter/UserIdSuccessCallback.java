/*
 * Success callback bound to one ChatDetailPresenter. It casts the delivered result to
 * UserDetailInfo and passes it to _lambda$initDataFromUserId$19.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class UserIdSuccessCallback implements DataSuccessCallback {

    private final ChatDetailPresenter presenter;

    private UserIdSuccessCallback(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new UserIdSuccessCallback(presenter);
    }

    @Override
    public void success(Object result) {
        presenter._lambda$initDataFromUserId$19((UserDetailInfo) result);
    }

}
