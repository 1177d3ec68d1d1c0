/*
 * Stateless success callback that casts the result to Void and passes it to the static
 * LiveActivityPresenter$5._lambda$run$0, not to LiveActivityPresenter itself.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;

final class LiveActivityPresenterRunSuccessCallback implements DataSuccessCallback {

    private static final LiveActivityPresenterRunSuccessCallback instance = new LiveActivityPresenterRunSuccessCallback();

    private LiveActivityPresenterRunSuccessCallback() {}

    public static DataSuccessCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void success(Object response) {
        LiveActivityPresenter$5._lambda$run$0((Void) response);
    }
}
