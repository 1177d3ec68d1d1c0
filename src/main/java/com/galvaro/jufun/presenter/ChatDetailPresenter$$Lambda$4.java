/*
 * Passes the DataSuccessCallback payload, cast to Map, to the presenter's
 * _lambda$getGroupUnReadMessage$3; the presenter reference is the only state it keeps.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.Map;

final /* synthetic */ class ChatDetailPresenter$$Lambda$4 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$4(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$4(chatDetailPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$4(chatDetailPresenter);
    }

    /**
     * The raw Map carries no key or value types, so any assumption about its contents is left to
     * the presenter method, and a non-Map payload throws ClassCastException here.
     */
    public void success(Object data) {
        this.arg$1._lambda$getGroupUnReadMessage$3((Map) data);
    }
}
