/*
 * DataFailureCallback that forwards the failure code, message and Map payload to the static
 * SocketController.handleLastUnReadFailure.
 */
package com.galvaro.jufun.data.api;

import java.util.Map;

final class SocketController$$Lambda$7 implements DataFailureCallback {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    private static final SocketController$$Lambda$7 instance = new SocketController$$Lambda$7();

    private SocketController$$Lambda$7() {
    }

    public static DataFailureCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void failure(DataClient.Code code, String str, Object obj) {
        SocketController.handleLastUnReadFailure(code, str, (Map) obj);
    }
}
