/*
 * Stateless failure callback that passes the code, the message and the payload, cast to
 * UserDetailInfo, to the static ChatDetailPresenter._lambda$initFollowView$49.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

final /* synthetic */ class ChatDetailPresenter$$Lambda$39 implements DataFailureCallback {
    /**
     * Nothing is captured, so one shared instance is created when the class loads and returned by
     * every lambdaFactory$ call.
     */
    private static final ChatDetailPresenter$$Lambda$39 instance = new ChatDetailPresenter$$Lambda$39();

    private ChatDetailPresenter$$Lambda$39() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    public void failure(DataClient.Code code, String message, Object data) {
        ChatDetailPresenter._lambda$initFollowView$49(code, message, (UserDetailInfo) data);
    }
}
