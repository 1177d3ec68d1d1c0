/*
 * Success callback bound to one ChatDetailPresenter. It casts the delivered result to
 * UserDetailInfo and passes it to _lambda$syncServerDiamond$30.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final class SyncDiamondSuccessCallback implements DataSuccessCallback {

    private final ChatDetailPresenter presenter;

    private SyncDiamondSuccessCallback(ChatDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter presenter) {
        return new SyncDiamondSuccessCallback(presenter);
    }

    @Override
    public void success(Object result) {
        presenter._lambda$syncServerDiamond$30((UserDetailInfo) result);
    }

}
