/*
 * Success callback that ties a presenter to one GiftNow. When the response arrives, it passes that
 * GiftNow, together with the result cast to PropsResponse, to _lambda$null$26.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$70 implements DataSuccessCallback {
    private final LiveFragmentPresenter arg$1;
    private final GiftNow arg$2;

    private LiveFragmentPresenter$$Lambda$70(LiveFragmentPresenter $this, GiftNow giftNow) {
        this.arg$1 = $this;
        // The GiftNow reference is kept as given, so the handler receives the same object the
        // request started with, including any changes made to it in the meantime.
        this.arg$2 = giftNow;
    }

    private static DataSuccessCallback get$Lambda(LiveFragmentPresenter $this, GiftNow giftNow) {
        return new LiveFragmentPresenter$$Lambda$70($this, giftNow);
    }

    public static DataSuccessCallback lambdaFactory$(LiveFragmentPresenter $this, GiftNow giftNow) {
        return new LiveFragmentPresenter$$Lambda$70($this, giftNow);
    }

    @Override
    public void success(Object obj) {
        // The GiftNow comes first and the PropsResponse second, and the cast fails at run time if
        // the data layer delivers any other non-null type.
        this.arg$1._lambda$null$26(this.arg$2, (PropsResponse) obj);
    }
}
