/*
 * Stateless failure callback that passes the code, the message and the payload, cast to
 * FollowResponse, to the static ChatDetailPresenter._lambda$followUser$51.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.FollowResponse;

final /* synthetic */ class ChatDetailPresenter$$Lambda$41 implements DataFailureCallback {
    /**
     * It holds no presenter, so a single instance is shared: lambdaFactory$ returns this same
     * object on every call, and it keeps no presenter alive.
     */
    private static final ChatDetailPresenter$$Lambda$41 instance = new ChatDetailPresenter$$Lambda$41();

    private ChatDetailPresenter$$Lambda$41() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    public void failure(DataClient.Code code, String message, Object data) {
        ChatDetailPresenter._lambda$followUser$51(code, message, (FollowResponse) data);
    }
}
