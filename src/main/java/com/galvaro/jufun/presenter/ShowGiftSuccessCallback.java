/*
 * Success callback that joins two values: the PropsResponse captured when lambdaFactory$ is called
 * and the List delivered later to success; both go to _lambda$showGift$18, with the response
 * first.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;

import java.util.List;

final class ShowGiftSuccessCallback implements DataSuccessCallback<List> {
    private final LiveFragmentPresenter presenter;
    /**
     * Kept final per instance, and each lambdaFactory$ call makes a separate instance, so
     * callbacks created for different responses never share one.
     */
    private final PropsResponse response;

    private ShowGiftSuccessCallback(LiveFragmentPresenter presenter, PropsResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    private static DataSuccessCallback<List> of(LiveFragmentPresenter presenter, PropsResponse response) {
        return new ShowGiftSuccessCallback(presenter, response);
    }

    public static DataSuccessCallback<List> lambdaFactory$(LiveFragmentPresenter presenter, PropsResponse response) {
        return of(presenter, response);
    }

    @Override
    public void success(List data) {
        presenter._lambda$showGift$18(response, data);
    }
}
