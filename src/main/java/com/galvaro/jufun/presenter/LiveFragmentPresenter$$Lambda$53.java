/*
 * Turns the presenter into an OnSocketStateChangeListener. Each socket state change it receives is
 * handed on unchanged to _lambda$registerSocketConnectStateChange$61 on the presenter captured at
 * construction.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.socket.OnSocketStateChangeListener;
import com.galvaro.jufun.data.api.socket.SocketState;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$53 implements OnSocketStateChangeListener {
    /**
     * This is a strong, final reference, so the presenter stays reachable for as long as this
     * listener is held anywhere.
     */
    private final LiveFragmentPresenter arg$1;

    private LiveFragmentPresenter$$Lambda$53(LiveFragmentPresenter $this) {
        this.arg$1 = $this;
    }

    private static OnSocketStateChangeListener get$Lambda(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$53($this);
    }

    public static OnSocketStateChangeListener lambdaFactory$(LiveFragmentPresenter $this) {
        return new LiveFragmentPresenter$$Lambda$53($this);
    }

    @Override
    public void onSocketStateChange(SocketState socketState) {
        this.arg$1._lambda$registerSocketConnectStateChange$61(socketState);
    }
}
