/*
 * Turns a DataSuccessCallback result into a typed call on the presenter by passing the payload to
 * _lambda$updateGifts$44 as a List.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$35 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$35(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$35(chatDetailPresenter);
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$35(chatDetailPresenter);
    }

    /**
     * The cast happens here: a payload that is not a List throws ClassCastException before the
     * presenter is reached, while a null payload passes through.
     */
    public void success(Object data) {
        this.arg$1._lambda$updateGifts$44((List) data);
    }
}
