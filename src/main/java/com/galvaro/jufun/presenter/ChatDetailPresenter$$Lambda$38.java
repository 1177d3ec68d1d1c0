/*
 * Success callback that casts the DataSuccessCallback payload to UserDetailInfo and hands it to
 * the bound presenter's _lambda$initFollowView$48.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final /* synthetic */ class ChatDetailPresenter$$Lambda$38 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$38(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$38(chatDetailPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$38(chatDetailPresenter);
    }

    /**
     * A payload of another type throws ClassCastException here, while a null payload passes the
     * cast and reaches the presenter as null.
     */
    public void success(Object data) {
        this.arg$1._lambda$initFollowView$48((UserDetailInfo) data);
    }
}
