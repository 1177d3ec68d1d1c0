/*
 * Success callback that passes two lists to the bound presenter's _lambda$null$12: first the list
 * fixed when the callback was built, then the list the request delivers.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

import java.util.List;

final /* synthetic */ class ChatDetailPresenter$$Lambda$47 implements DataSuccessCallback {
    private final ChatDetailPresenter arg$1;
    /**
     * The captured list comes first in the forwarded call and the payload second; both are raw
     * Lists, so swapping them would still compile.
     */
    private final List arg$2;

    private ChatDetailPresenter$$Lambda$47(ChatDetailPresenter chatDetailPresenter, List list) {
        this.arg$1 = chatDetailPresenter;
        this.arg$2 = list;
    }

    private static DataSuccessCallback get$Lambda(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$47(chatDetailPresenter, list);
    }

    public static DataSuccessCallback lambdaFactory$(ChatDetailPresenter chatDetailPresenter, List list) {
        return new ChatDetailPresenter$$Lambda$47(chatDetailPresenter, list);
    }

    public void success(Object data) {
        this.arg$1._lambda$null$12(this.arg$2, (List) data);
    }
}
