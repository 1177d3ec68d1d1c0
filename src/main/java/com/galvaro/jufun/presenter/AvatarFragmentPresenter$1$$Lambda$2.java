/*
 * Failure callback that holds an AvatarFragmentPresenter$1 object. Its failure method passes the
 * code and message unchanged, and the data cast to Integer, to that object's _lambda$success$2.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;

final class AvatarFragmentPresenter$1$$Lambda$2 implements DataFailureCallback {
    private final AvatarFragmentPresenter$1 arg$1;

    private AvatarFragmentPresenter$1$$Lambda$2(AvatarFragmentPresenter$1 callback) {
        this.arg$1 = callback;
    }

    private static DataFailureCallback get$Lambda(AvatarFragmentPresenter$1 callback) {
        return new AvatarFragmentPresenter$1$$Lambda$2(callback);
    }

    public static DataFailureCallback lambdaFactory$(AvatarFragmentPresenter$1 callback) {
        return new AvatarFragmentPresenter$1$$Lambda$2(callback);
    }

    @Override
    public void failure(DataClient.Code code, String message, Object data) {
        // Non-Integer data throws ClassCastException, while null passes the cast unchanged.
        this.arg$1._lambda$success$2(code, message, (Integer) data);
    }
}
