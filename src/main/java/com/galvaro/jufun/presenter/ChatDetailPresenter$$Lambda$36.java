/*
 * Relays a DataFailureCallback failure, with its code, message and payload, to the bound
 * presenter's _lambda$updateGifts$45.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$36 implements DataFailureCallback {
    private final ChatDetailPresenter arg$1;

    private ChatDetailPresenter$$Lambda$36(ChatDetailPresenter chatDetailPresenter) {
        this.arg$1 = chatDetailPresenter;
    }

    private static DataFailureCallback get$Lambda(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$36(chatDetailPresenter);
    }

    public static DataFailureCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter) {
        return new ChatDetailPresenter$$Lambda$36(chatDetailPresenter);
    }

    /**
     * The code and message are passed untouched and only the payload is cast to List, so a
     * non-List payload throws here while null still reaches the presenter.
     */
    public void failure(DataClient.Code code, String message, Object data) {
        this.arg$1._lambda$updateGifts$45(code, message, (List) data);
    }
}
