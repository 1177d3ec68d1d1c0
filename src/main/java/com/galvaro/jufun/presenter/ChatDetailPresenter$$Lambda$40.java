/*
 * Success callback that casts the payload to FollowResponse and gives it to the bound presenter's
 * _lambda$followUser$50.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

final /* synthetic */ class ChatDetailPresenter$$Lambda$40 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$40(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$40(chatDetailPresenter);
    }

    /**
     * Each call returns a fresh callback tied to the given presenter, and that presenter stays
     * reachable for as long as the callback is held.
     */
    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$40(chatDetailPresenter);
    }

    public void success(Object data) {
        this.arg$1._lambda$followUser$50((FollowResponse) data);
    }
}
