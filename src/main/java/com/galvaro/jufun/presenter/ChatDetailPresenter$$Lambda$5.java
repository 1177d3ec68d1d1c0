/*
 * Relays a DataFailureCallback failure, with its payload cast to Map, to the bound presenter's
 * _lambda$getGroupUnReadMessage$4.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.Map;

final /* synthetic */ class ChatDetailPresenter$$Lambda$5 implements DataFailureCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$5(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataFailureCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$5(chatDetailPresenter);
    }

    public static DataFailureCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$5(chatDetailPresenter);
    }

    /**
     * A null payload passes the cast, so the presenter has to handle data being absent on failure,
     * while a non-Map payload throws ClassCastException here.
     */
    public void failure(DataClient.Code code, String message, Object data) {
        this.arg$1._lambda$getGroupUnReadMessage$4(code, message, (Map) data);
    }
}
